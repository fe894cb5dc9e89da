package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Stands in for Compose's LayoutNodeDrawScope: the first commit's DrawScope over an Android canvas.
 * Offsets and sizes are two floats packed (x or width high); image sizes are two ints packed.
 */
public final class NodeDrawScope implements DrawScope, VectorDrawScope {
    public final CanvasDrawer drawer;
    public final DrawContext context;
    public final Density density;
    public final LayoutDirection layoutDirection;

    public NodeDrawScope(Canvas canvas, float width, float height, Density density, LayoutDirection layoutDirection) {
        this.drawer = new CanvasDrawer(canvas);
        this.context = new DrawContext(canvas, pack(width, height));
        this.density = density;
        this.layoutDirection = layoutDirection;
    }

    public static long pack(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }

    private static float x(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    private static float y(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    private Canvas canvas() {
        return drawer.params.canvas.nativeCanvas;
    }

    private static RectF rect(long topLeft, long size) {
        return new RectF(x(topLeft), y(topLeft), x(topLeft) + x(size), y(topLeft) + y(size));
    }

    private Paint colorPaint(long color, DrawStyle style) {
        Paint paint = drawer.obtainPaint(null, style, 1f, null, 3, 1);
        paint.setColor(Color.toArgb(color));
        return paint;
    }

    private Paint brushPaint(Brush brush, long size, float alpha, DrawStyle style) {
        Paint paint = drawer.obtainPaint(null, style, 1f, null, 3, 1);
        brush.applyTo(paint, x(size), y(size));
        paint.setAlpha(Math.round(paint.getAlpha() * alpha));
        return paint;
    }

    @Override
    public float getDensity() {
        return density.density;
    }

    @Override
    public float getFontScale() {
        return density.fontScale;
    }

    @Override
    public void drawArc(long color, float startAngle, float sweepAngle, boolean useCenter, long topLeft, long size, DrawStyle style) {
        canvas().drawArc(rect(topLeft, size), startAngle, sweepAngle, useCenter, colorPaint(color, style));
    }

    @Override
    public void drawCircle(Brush brush, long topLeft, long size, float alpha, DrawStyle style) {
        canvas().drawOval(rect(topLeft, size), brushPaint(brush, size, alpha, style));
    }

    @Override
    public void drawCircleAt(long color, float radius, long center, DrawStyle style) {
        canvas().drawCircle(x(center), y(center), radius, colorPaint(color, style));
    }

    /**
     * The image is always drawn at the canvas origin because no destination offset is taken,
     * whereas Compose's drawImage places it at its dstOffset.
     */
    @Override
    public void drawImage(ImageBitmap image, long srcOffset, long srcSize, long dstSize, float alpha, ColorFilter colorFilter, int quality) {
        Paint paint = drawer.obtainPaint(null, FillStyle.INSTANCE, alpha, colorFilter, 3, quality);
        int sx = (int) (srcOffset >> 32);
        int sy = (int) srcOffset;
        Rect src = new Rect(sx, sy, sx + (int) (srcSize >> 32), sy + (int) srcSize);
        Rect dst = new Rect(0, 0, (int) (dstSize >> 32), (int) dstSize);
        canvas().drawBitmap(image.bitmap, src, dst, paint);
    }

    @Override
    public void drawLine(long color, long topLeft, long size, int mode) {
        // This fills a rectangle from topLeft by size and ignores mode, whereas Compose's drawLine
        // strokes a segment between two points.
        canvas().drawRect(rect(topLeft, size), colorPaint(color, FillStyle.INSTANCE));
    }

    @Override
    public void drawOval(long color, long topLeft, long size, long radius) {
        // This draws a rounded rectangle with the radius pair, not the ellipse that Compose's
        // drawOval draws.
        canvas().drawRoundRect(rect(topLeft, size), x(radius), y(radius), colorPaint(color, FillStyle.INSTANCE));
    }

    @Override
    public void drawPainter(Path path, long color, DrawStyle style) {
        canvas().drawPath(path.path, colorPaint(color, style));
    }

    @Override
    public void drawPainterWithAlpha(Path path, Brush brush, float alpha, DrawStyle style, int mode) {
        canvas().drawPath(path.path, brushPaint(brush, getSize(), alpha, style));
    }

    @Override
    public void drawRect(long color, long start, long end, float width, int cap) {
        // This strokes a segment from start to end, whereas Compose's drawRect draws a rectangle.
        canvas().drawLine(x(start), y(start), x(end), y(end), colorPaint(color, new StrokeStyle(width, cap)));
    }

    @Override
    public void drawRoundRect(Brush brush, long topLeft, long size, long cornerRadius, float alpha, DrawStyle style) {
        canvas().drawRoundRect(rect(topLeft, size), x(cornerRadius), y(cornerRadius), brushPaint(brush, size, alpha, style));
    }

    @Override
    public DrawContext D() {
        return context;
    }

    @Override
    public DrawContext getDrawContext() {
        return context;
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }
}
