package unnamed;

/** Stands in for Compose's Composer.Empty as some files name it (Composer_androidKt.EMPTY): the same object as ByteConstants.TWENTY_THREE. */
public final class Composer_androidKt {
    public static final Object EMPTY = ByteConstants.TWENTY_THREE;

    private Composer_androidKt() {
    }
}
