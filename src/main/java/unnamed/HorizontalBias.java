/*
 * Horizontal alignment driven by one bias value that is mirrored for right-to-left layouts, with
 * equality and hashing on the bias.
 */
package unnamed;

public final class HorizontalBias implements HorizontalAlignment {
    public final float bias;

    public HorizontalBias(float bias) {
        this.bias = bias;
    }

    @Override // unnamed.HorizontalAlignment
    public int align(int i, int i2, LayoutDirection layoutDirection) {
        // The offset is (1 + bias) times half of (i2 - i). Example: i=20, i2=100 and bias 0.5 give
        // round(1.5*40)=60 left to right, and the mirrored bias -0.5 gives 20.
        return Math.round((1.0f + (layoutDirection == LayoutDirection.Ltr ? this.bias : this.bias * (-1.0f))) * ((i2 - i) / 2.0f));
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HorizontalBias)) {
            return false;
        }
        return Float.compare(this.bias, ((HorizontalBias) obj).bias) == 0;
    }

    public int hashCode() {
        return Float.hashCode(this.bias);
    }

    public String toString() {
        return "Horizontal(bias=" + this.bias + ')';
    }
}
