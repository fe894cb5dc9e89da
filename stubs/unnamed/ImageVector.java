package unnamed;

// Stand-in for Compose's ImageVector (also named Icon, IconAsset, IconVector and ImageVectorInfo by the code):
// a named tree of paths in a viewport, drawn at defaultWidth x defaultHeight dp.
public final class ImageVector {
    private static int nextId;
    public final float genId;
    public final String name;
    public final float defaultWidth;
    public final float defaultHeight;
    public final float viewportWidth;
    public final float viewportHeight;
    public final VectorGroup root;
    public final long tintColor;
    public final int tintBlendMode;
    public final boolean autoMirror;

    public ImageVector(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, VectorGroup root) {
        synchronized (ImageVector.class) {
            this.genId = nextId++;
        }
        this.name = name;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.root = root;
        this.tintColor = Color.UNSPECIFIED;
        this.tintBlendMode = 5;
        this.autoMirror = false;
    }
}
