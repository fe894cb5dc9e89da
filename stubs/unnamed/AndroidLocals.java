package unnamed;

/** Stands in for Compose UI's Android locals: LocalContext and the context's resources. */
public final class AndroidLocals {
    public static final LocalKey LOCAL_CONTEXT = new LocalKey(() -> {
        throw new IllegalStateException("CompositionLocal LocalContext not present");
    }, (byte) 0);
    public static final LocalKey LOCAL_RESOURCES = new LocalKey(() -> {
        throw new IllegalStateException("CompositionLocal LocalResources not present");
    }, (byte) 0);

    /** LOCAL_CONTEXT under the name some files read it by. */
    public static final LocalKey CONTEXT = LOCAL_CONTEXT;

    private AndroidLocals() {
    }
}
