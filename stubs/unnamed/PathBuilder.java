package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import java.util.ArrayList;
import java.util.List;

// Stand-in for two vector classes the code names PathBuilder: the path-node PathBuilder (new PathBuilder((byte) 1):
// nodes, curveToRelative) and the PathComponent render node (new PathBuilder(): path data and paint
// attributes, drawn through android.graphics).
public final class PathBuilder {
    public final ArrayList nodes = new ArrayList();
    public List pathData = new ArrayList();
    public boolean isPathDirty = true;
    public final PathHolder pathHolder = new PathHolder();
    public Brush fill;
    public float fillAlpha = 1f;
    public Brush stroke;
    public float strokeAlpha = 1f;
    public float strokeLineWidth;
    public int strokeLineCap;
    public int strokeLineJoin;
    public float strokeLineMiter = 4f;
    public boolean isStrokeDirty = true;
    public float trimPathStart;
    public float trimPathEnd = 1f;
    public float trimPathOffset;
    public boolean isTrimPathDirty = true;

    public PathBuilder() {
    }

    public PathBuilder(byte kind) {
    }

    public PathBuilder curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        nodes.add(new RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3));
        return this;
    }

    /** Rebuilds the android path from the path data when it changed. */
    public void invalidate() {
        // The trim fields and isTrimPathDirty are never read in this stub, so the path is not
        // trimmed, unlike Compose's PathComponent, which trims its render path whenever
        // trimPathStart, trimPathEnd or trimPathOffset change.
        if (isPathDirty) {
            Path.FillType fillType = pathHolder.path.getFillType();
            pathHolder.path.reset();
            pathHolder.path.setFillType(fillType);
            toPath(pathData, pathHolder.path);
            isPathDirty = false;
        }
    }

    public void draw(Canvas canvas, Paint paint, float width, float height) {
        invalidate();
        if (fill != null) {
            paint.setStyle(Paint.Style.FILL);
            fill.applyTo(paint, width, height);
            paint.setAlpha(Math.round(paint.getAlpha() * fillAlpha));
            canvas.drawPath(pathHolder.path, paint);
        }
        if (stroke != null && strokeLineWidth > 0f) {
            // In this stub strokeLineCap and strokeLineJoin never reach the paint, unlike Compose,
            // which strokes with the component's cap and join.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeLineWidth);
            paint.setStrokeMiter(strokeLineMiter);
            stroke.applyTo(paint, width, height);
            paint.setAlpha(Math.round(paint.getAlpha() * strokeAlpha));
            canvas.drawPath(pathHolder.path, paint);
        }
    }

    /** Turns path nodes into android path operations; (the code builds no arcs). */
    public static void toPath(List pathData, Path path) {
        float x = 0f, y = 0f, startX = 0f, startY = 0f, ctrlX = 0f, ctrlY = 0f;
        // Node kinds not matched below, such as absolute curves and quadratic curves, are skipped
        // in this stub, unlike Compose's toPath, which draws every PathNode kind.
        for (Object node : pathData) {
            boolean curve = false;
            if (node instanceof MoveTo) {
                MoveTo n = (MoveTo) node;
                x = startX = n.x;
                y = startY = n.y;
                path.moveTo(x, y);
            } else if (node instanceof LineTo) {
                LineTo n = (LineTo) node;
                x = n.x;
                y = n.y;
                path.lineTo(x, y);
            } else if (node instanceof HorizontalLineTo) {
                x = ((HorizontalLineTo) node).x;
                path.lineTo(x, y);
            } else if (node instanceof VerticalLineTo) {
                y = ((VerticalLineTo) node).y;
                path.lineTo(x, y);
            } else if (node instanceof RelativeLineTo) {
                RelativeLineTo n = (RelativeLineTo) node;
                x += n.dx;
                y += n.dy;
                path.lineTo(x, y);
            } else if (node instanceof RelativeHorizontalTo) {
                x += ((RelativeHorizontalTo) node).dx;
                path.lineTo(x, y);
            } else if (node instanceof RelativeVerticalTo) {
                y += ((RelativeVerticalTo) node).dy;
                path.lineTo(x, y);
            } else if (node instanceof RelativeCurveTo) {
                RelativeCurveTo n = (RelativeCurveTo) node;
                path.rCubicTo(n.dx1, n.dy1, n.dx2, n.dy2, n.dx3, n.dy3);
                ctrlX = x + n.dx2;
                ctrlY = y + n.dy2;
                x += n.dx3;
                y += n.dy3;
                curve = true;
            } else if (node instanceof RelativeReflectiveCurveTo) {
                RelativeReflectiveCurveTo n = (RelativeReflectiveCurveTo) node;
                float c1x = x - ctrlX, c1y = y - ctrlY;
                path.rCubicTo(c1x, c1y, n.dx1, n.dy1, n.dx2, n.dy2);
                ctrlX = x + n.dx1;
                ctrlY = y + n.dy1;
                x += n.dx2;
                y += n.dy2;
                curve = true;
            } else if (node instanceof ClosePath) {
                path.close();
                x = startX;
                y = startY;
            }
            if (!curve) {
                ctrlX = x;
                ctrlY = y;
            }
        }
    }

    // The PathComponent's holder of its android path.
    public static final class PathHolder {
        public final Path path = new Path();
    }
}
