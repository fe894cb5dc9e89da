package unnamed;

/** Stands in for Compose UI's LocalContext as some files name it (Locals.LocalContext); the same key as AndroidLocals.LOCAL_CONTEXT. */
public final class Locals {
    public static final LocalKey LocalContext = AndroidLocals.LOCAL_CONTEXT;

    private Locals() {
    }
}
