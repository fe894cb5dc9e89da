package unnamed;

/** Stands in for Compose's Composer.Empty as some files name it (RememberSentinel.EMPTY): the same object as ByteConstants.TWENTY_THREE. */
public final class RememberSentinel {
    public static final Object EMPTY = ByteConstants.TWENTY_THREE;

    private RememberSentinel() {
    }
}
