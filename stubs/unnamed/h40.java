package unnamed;

/** Stands in for Compose's Composer.Empty as some files name it (h40.a): the same object as ByteConstants.TWENTY_THREE. */
public final class h40 {
    public static final Object a = ByteConstants.TWENTY_THREE;

    private h40() {
    }
}
