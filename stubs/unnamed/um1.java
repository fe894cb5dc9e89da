package unnamed;

/** Stands in for MaterialTheme's values as AvatarStore reads them (um1): a is the colour scheme. */
public final class um1 {
    public final q00 a;

    public um1(q00 a) {
        this.a = a;
    }
}
