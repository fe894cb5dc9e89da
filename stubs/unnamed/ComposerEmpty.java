package unnamed;

/** Stands in for Compose's Composer.Empty: the same object as ByteConstants.TWENTY_THREE. */
public final class ComposerEmpty {
    public static final Object Empty = ByteConstants.TWENTY_THREE;

    private ComposerEmpty() {
    }
}
