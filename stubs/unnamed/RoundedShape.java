package unnamed;

/**
 * Stands in for Compose's RoundedCornerShape: corner radii in dp (top start, top end, bottom end,
 * bottom start), or in percent of the shorter side when percent is set.
 */
public final class RoundedShape implements Shape {
    public final float topStart;
    public final float topEnd;
    public final float bottomEnd;
    public final float bottomStart;
    public final boolean percent;

    public RoundedShape(float topStart, float topEnd, float bottomEnd, float bottomStart, boolean percent) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
        this.percent = percent;
    }

    private float px(float value, float width, float height, float density) {
        float r = percent ? Math.min(width, height) * value / 100f : value * density;
        return Math.min(r, Math.min(width, height) / 2f);
    }

    @Override
    public android.graphics.Path outline(float width, float height, float density) {
        // Start corners always go on the left here, because outline takes no layout direction.
        // Compose's RoundedCornerShape swaps start and end in right-to-left layouts.
        float a = px(topStart, width, height, density);
        float b = px(topEnd, width, height, density);
        float c = px(bottomEnd, width, height, density);
        float d = px(bottomStart, width, height, density);
        android.graphics.Path path = new android.graphics.Path();
        path.addRoundRect(new android.graphics.RectF(0f, 0f, width, height), new float[]{a, a, b, b, c, c, d, d},
                android.graphics.Path.Direction.CW);
        return path;
    }

    public boolean equals(Object other) {
        if (!(other instanceof RoundedShape)) {
            return false;
        }
        RoundedShape s = (RoundedShape) other;
        return s.topStart == topStart && s.topEnd == topEnd && s.bottomEnd == bottomEnd
                && s.bottomStart == bottomStart && s.percent == percent;
    }

    public int hashCode() {
        return Float.hashCode(topStart) * 31 + Float.hashCode(bottomEnd) + (percent ? 1 : 0);
    }
}
