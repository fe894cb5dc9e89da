package unnamed;

/** Stands in for Compose's Path: an Android path. */
public final class Path {
    public final android.graphics.Path path;

    public Path() {
        this(new android.graphics.Path());
    }

    public Path(android.graphics.Path path) {
        this.path = path;
    }
}
