package unnamed;

/**
 * Stands in for Compose's ContentScale: how a source size is scaled into a destination size
 * (kind 0 crop, 1 fit, 2 fill bounds, 3 inside, 4 none).
 */
public final class ContentScales {
    public static final ContentScales CROP = new ContentScales(0);
    public static final ContentScales FIT = new ContentScales(1);
    public static final ContentScales FILL_BOUNDS = new ContentScales(2);
    public static final ContentScales INSIDE = new ContentScales(3);
    public static final ContentScales NONE = new ContentScales(4);
    public final int kind;

    public ContentScales(int kind) {
        this.kind = kind;
    }

    /** The scale factors (x, y) that put srcWidth by srcHeight into dstWidth by dstHeight. */
    public float[] scale(float srcWidth, float srcHeight, float dstWidth, float dstHeight) {
        float sx = dstWidth / srcWidth;
        float sy = dstHeight / srcHeight;
        switch (kind) {
            case 0: return new float[]{Math.max(sx, sy), Math.max(sx, sy)};
            case 1: return new float[]{Math.min(sx, sy), Math.min(sx, sy)};
            case 2: return new float[]{sx, sy};
            case 3: float s = Math.min(1f, Math.min(sx, sy)); return new float[]{s, s};
            default: return new float[]{1f, 1f};
        }
    }
}
