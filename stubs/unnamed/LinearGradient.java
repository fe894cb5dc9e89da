package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;
import java.util.List;

/**
 * Stands in for Compose's LinearGradient brush: colours (Color) at stops, from start to end, each
 * point packed as two floats (x high, y low); an infinite coordinate means the far edge.
 */
public final class LinearGradient extends Brush {
    public final List colors;
    public final List stops;
    public final long start;
    public final long end;

    public LinearGradient(List colors, List stops, long start, long end) {
        this.colors = colors;
        this.stops = stops;
        this.start = start;
        this.end = end;
    }

    private static float coordinate(float value, float size) {
        return Float.isInfinite(value) ? size : value;
    }

    @Override
    public void applyTo(Paint paint, float width, float height) {
        int[] argb = new int[colors.size()];
        for (int i = 0; i < argb.length; i++) {
            argb[i] = Color.toArgb(((Color) colors.get(i)).value);
        }
        float[] positions = null;
        // Stops of another length than the colours are dropped (even spacing), where Compose
        // throws for unequal lengths.
        if (stops != null && stops.size() == argb.length) {
            positions = new float[argb.length];
            for (int i = 0; i < positions.length; i++) {
                positions[i] = ((Number) stops.get(i)).floatValue();
            }
        }
        float x0 = coordinate(Float.intBitsToFloat((int) (start >> 32)), width);
        float y0 = coordinate(Float.intBitsToFloat((int) start), height);
        float x1 = coordinate(Float.intBitsToFloat((int) (end >> 32)), width);
        float y1 = coordinate(Float.intBitsToFloat((int) end), height);
        paint.setColor(0xFF000000);
        // The tile mode is always clamp and no alpha is applied, unlike Compose's brush, which
        // takes both.
        paint.setShader(new android.graphics.LinearGradient(x0, y0, x1, y1, argb, positions, Shader.TileMode.CLAMP));
    }
}
