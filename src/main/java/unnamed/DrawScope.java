/*
 * Drawing interface over a DrawContext, from which it takes its size and center. Its static
 * helpers fill in default arguments and then forward to the abstract drawing methods. Each helper
 * tests bits of a trailing mask int, and each set bit puts a fixed default in place of an
 * argument, such as a zero offset, the space left to the far edge, full alpha or the fill style.
 * Offsets and sizes travel as longs that pack two floats, with the first float in the high 32
 * bits.
 */
package unnamed;

public interface DrawScope extends DensityScope {
    /**
     * The center is derived from the draw context's current size.
     */
    default long getCenter() {
        return UiHelpers.centerOf(getDrawContext().getSize());
    }

    // Subtracts two packed float pairs component by component.
    public static long subtractOffsets(long n, long n2) {
        // Example: n packs 10f,20f and n2 packs 4f,5f, giving 6f and 15f, which are repacked with
        // 6f in the high word. Raw bits keep each float exact.
        float f = Float.intBitsToFloat((int)(n >> 32)) - Float.intBitsToFloat((int)(n2 >> 32));
        float f2 = Float.intBitsToFloat((int)(n & 0xFFFFFFFFL)) - Float.intBitsToFloat((int)(n2 & 0xFFFFFFFFL));
        return (long)Float.floatToRawIntBits(f) << 32 | Float.floatToRawIntBits(f2) & 0xFFFFFFFFL;
    }

    // In the helpers below, set bits of the last int select the default for an argument.
    public static void drawWithDefaults(DrawScope object, Brush brush, long l, long l2, long l3, DrawStyle style, int n) {
        long l4 = (n & 2) != 0 ? 0L : l;
        // With bit 4 set, the size defaults to the full draw size minus the top-left, so the shape
        // reaches the bottom-right edge. For example, a 100x50 area with offset 10,10 gives 90x40.
        long offset = (n & 4) != 0 ? DrawScope.subtractOffsets(object.getSize(), l4) : l2;
        object.drawRoundRect(brush, l4, offset, l3, 1.0f, (n & 0x20) != 0 ? FillStyle.INSTANCE : style);
    }

    public static void drawWithAlpha(DrawScope object, long l, float f, long l2, DrawStyle style, int n) {
        // Bit 4 centers the circle in the draw area, and bit 0x10 swaps the given style for a
        // fill.
        object.drawCircleAt(l, f, (n & 4) != 0 ? object.getCenter() : l2, (n & 0x10) != 0 ? FillStyle.INSTANCE : style);
    }

    public static void drawArcWithDefaults(DrawScope object, long l, float f, float f2, boolean bl, long l2, long l3, DrawStyle style, int n) {
        if ((n & 0x10) != 0) {
            l2 = 0L;
        }
        if ((n & 0x20) != 0) {
            // Like the helpers above, a defaulted size stretches from the chosen top-left to the
            // far corner of the draw area.
            l3 = DrawScope.subtractOffsets(object.getSize(), l2);
        }
        object.drawArc(l, f, f2, bl, l2, l3, (n & 0x80) != 0 ? FillStyle.INSTANCE : style);
    }

    public static void drawInContent(NodeDrawScope object, ImageBitmap image, ColorFilter colorFilter) {
        CanvasDrawer drawer = object.drawer;
        // Draws the image straight onto the drawer's canvas with a paint obtained for fill style,
        // full alpha and the given color filter.
        drawer.params.canvas.drawImage(image, drawer.obtainPaint(null, FillStyle.INSTANCE, 1.0F, colorFilter, 3, 1));
    }

    public static void drawWithStroke(DrawScope object, long l, long l2, long l3, float f, int n, int n2) {
        // Bit 0x10 resets the last drawRect argument to 0.
        if ((n2 & 0x10) != 0) {
            n = 0;
        }
        object.drawRect(l, l2, l3, f, n);
    }

    public static void drawImageWithDefaults(DrawScope object, ImageBitmap image, long l, long l2, float f, ColorFilter colorFilter, int n, int n2) {
        // Bit 0x10 makes the destination size equal the source size l, bit 0x20 forces alpha 1,
        // and bit 0x200 forces quality 1.
        long l5 = (n2 & 0x10) != 0 ? l : l2;
        object.drawImage(image, 0L, l, l5, (n2 & 0x20) != 0 ? 1.0f : f, colorFilter, (n2 & 0x200) != 0 ? 1 : n);
    }

    public static void drawRectWithDefaults(DrawScope object, long l, long l2, long l3, int n) {
        long l4 = (n & 2) != 0 ? 0L : l2;
        long size = (n & 4) != 0 ? DrawScope.subtractOffsets(object.getSize(), l4) : l3;
        // Bit 0x40 passes mode 3 instead of 0.
        object.drawLine(l, l4, size, (n & 0x40) != 0 ? 3 : 0);
    }

    public static void drawPainterWithDefaults(DrawScope object, Path path, Brush brush, float f, StrokeStyle stroke, int n) {
        int n2 = 3;
        if ((n & 4) != 0) {
            f = 1.0f;
        }
        DrawStyle style = (n & 8) != 0 ? FillStyle.INSTANCE : stroke;
        // The mode stays 3 only when bit 0x20 is set; otherwise it becomes 0.
        if ((n & 0x20) == 0) {
            n2 = 0;
        }
        object.drawPainterWithAlpha(path, brush, f, style, n2);
    }

    public static void drawCircleWithDefaults(DrawScope object, Brush brush, long l, long l2, float f, DrawStyle style, int n) {
        long l3 = (n & 2) != 0 ? 0L : l;
        long size = (n & 4) != 0 ? DrawScope.subtractOffsets(object.getSize(), l3) : l2;
        // Bit 8 forces full alpha, and bit 0x10 swaps the style for a fill.
        f = (n & 8) != 0 ? 1.0f : f;
        object.drawCircle(brush, l3, size, f, (n & 0x10) != 0 ? FillStyle.INSTANCE : style);
    }

    public void drawArc(long color, float startAngle, float sweepAngle, boolean useCenter, long topLeft, long size, DrawStyle style);

    public void drawCircle(Brush brush, long topLeft, long size, float alpha, DrawStyle style);

    public void drawCircleAt(long color, float radius, long center, DrawStyle style);

    public void drawImage(ImageBitmap image, long srcOffset, long srcSize, long dstSize, float alpha, ColorFilter colorFilter, int quality);

    public void drawLine(long color, long topLeft, long size, int mode);

    public void drawOval(long color, long topLeft, long size, long radius);

    public void drawPainter(Path path, long color, DrawStyle style);

    public void drawPainterWithAlpha(Path path, Brush brush, float alpha, DrawStyle style, int mode);

    public void drawRect(long color, long start, long end, float width, int cap);

    public void drawRoundRect(Brush brush, long topLeft, long size, long cornerRadius, float alpha, DrawStyle style);

    public DrawContext getDrawContext();

    public LayoutDirection getLayoutDirection();

    default public long getSize() {
        return this.getDrawContext().getSize();
    }
}
