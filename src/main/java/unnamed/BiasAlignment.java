/*
 * Computes where a packed size sits inside a packed space: each 32-bit half of the leftover room
 * is halved, scaled by one plus a bias and rounded, so a bias of -1 gives 0, 0 centers and 1 gives
 * the full room.
 */
package unnamed;

public final class BiasAlignment implements Alignment {
    public final float horizontalBias;
    public final float verticalBias;

    public BiasAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    @Override
    public final long align(long size, long space, LayoutDirection layoutDirection) {
        float centerX = (float)((int)(space & 4294967295L) - (int)(size & 4294967295L)) / 2.0F;
        float centerY = (float)((int)(space >> 32) - (int)(size >> 32)) / 2.0F;
        LayoutDirection ltr = LayoutDirection.Ltr;
        float direction = horizontalBias;
        // Any direction other than Ltr mirrors the horizontal bias.
        if (layoutDirection != ltr) {
            direction *= -1;
        }
        // The horizontal bias scales the high-half room and lands in the high half, and the
        // vertical bias does the same for the low half. Example: room 100-20=80, half 40, bias 0.5
        // gives 60, or 20 when mirrored.
        float offsetX = ((float)1 + direction) * centerY;
        float offsetY = ((float)1 + verticalBias) * centerX;
        int rx = Math.round(offsetX);  // Rounded
        int ry = Math.round(offsetY); // Rounded
        long rOx = (long)rx;
        long rOy = (long)ry;
        // Masking keeps a negative low value from sign-extending over the high half.
        return rOx << 32 | rOy & 4294967295L;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BiasAlignment)) {
            return false;
        } else {
            BiasAlignment alignment = (BiasAlignment)other;
            // Float.compare makes NaN equal NaN and 0.0 differ from -0.0, which matches
            // Float.hashCode.
            if (Float.compare(horizontalBias, alignment.horizontalBias) != 0) {
                return false;
            } else {
                return Float.compare(verticalBias, alignment.verticalBias) == 0;
            }
        }
    }
    @Override
    public int hashCode() {
        return (Float.hashCode(horizontalBias) * 31) + Float.hashCode(verticalBias);
    }
    @Override
    public String toString() {
        return "BiasAlignment(horizontalBias=" + horizontalBias + ", verticalBias=" + verticalBias + ")";
    }
}
