package unnamed;

/** Stands in for Compose's Composer.Empty (a): the same object as ByteConstants.TWENTY_THREE. */
public final class ComposerEmpty {
    public static final Object a = ByteConstants.TWENTY_THREE;

    private ComposerEmpty() {
    }
}
