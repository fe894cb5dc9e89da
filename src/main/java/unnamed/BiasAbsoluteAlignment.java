/*
 * Places content horizontally by a bias across the free space and always at the top. The layout
 * direction is never read.
 */
package unnamed;

public final class BiasAbsoluteAlignment implements Alignment {

    public final float horizontalBias;

    public BiasAbsoluteAlignment(float horizontalBias) {
        this.horizontalBias = horizontalBias;
    }

    @Override
    public final long align(long size, long space, LayoutDirection layoutDirection) {
        // Free space packed as (width << 32 | height)
        long free = (long) ((int) (space >> 32) - (int) (size >> 32)) << 32
                | (int) (space & 4294967295L) - (int) (size & 4294967295L) & 4294967295L;
        // Example: size 100x40 in space 300x100 with bias 0.5 gives free space 200x60, centerX 100
        // and x = round(1.5 * 100) = 150. Bias -1 gives 0, and bias 1 gives 200.
        float centerX = (int) (free >> 32) / 2.0f;
        float centerY = (int) (free & 4294967295L) / 2.0f;
        // The y offset is always 0 because its factor is zero; the result is packed the same way
        // as the free space.
        return (long) Math.round((1.0f + this.horizontalBias) * centerX) << 32
                | Math.round(0.0f * centerY) & 4294967295L;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BiasAbsoluteAlignment) {
                BiasAbsoluteAlignment biasAbsoluteAlignment = (BiasAbsoluteAlignment) obj;
                // Only the horizontal bias can differ, because the vertical comparison is between
                // two constants.
                if (Float.compare(this.horizontalBias, biasAbsoluteAlignment.horizontalBias) == 0) {
                    return Float.compare(-1.0f, -1.0f) == 0;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = Float.hashCode(this.horizontalBias) * 31;
        return Float.hashCode(-1.0f) + hash;
    }

    @Override
    public final String toString() {
        return "BiasAbsoluteAlignment(horizontalBias=" + this.horizontalBias + ", verticalBias=-1.0)";
    }
}
