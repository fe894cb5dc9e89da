package unnamed;

import java.util.List;

// Stand-in for ImageVector's VectorPath: path nodes with fill and stroke.
public final class VectorPath extends VectorNode {
    public final List pathData;
    public final int fillType;
    public final Brush fill;
    public final float fillAlpha;
    public final Brush stroke;
    public final float strokeAlpha;
    public final float strokeLineWidth;
    public final int strokeLineCap;
    public final int strokeLineJoin;
    public final float strokeLineMiter;
    public final float trimPathStart;
    public final float trimPathEnd;
    public final float trimPathOffset;

    /**
     * Only path data and fill are taken; every other property keeps ImageVector's default.
     */
    public VectorPath(List pathData, Brush fill) {
        this.pathData = pathData;
        this.fillType = 0;
        this.fill = fill;
        this.fillAlpha = 1f;
        this.stroke = null;
        this.strokeAlpha = 1f;
        this.strokeLineWidth = 0f;
        this.strokeLineCap = 0;
        this.strokeLineJoin = 0;
        this.strokeLineMiter = 4f;
        this.trimPathStart = 0f;
        this.trimPathEnd = 1f;
        this.trimPathOffset = 0f;
    }
}
