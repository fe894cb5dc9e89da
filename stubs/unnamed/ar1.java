package unnamed;

/** Stands in for Compose's Modifier companion as AvatarStore names it (ar1.a): the modifier with no elements. */
public final class ar1 {
    public static final dr1 a = dr1.of(EmptyModifier.INSTANCE);

    private ar1() {
    }
}
