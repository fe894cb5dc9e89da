package unnamed;

/** Stands in for Compose's Alignment.Vertical: offset of a height in a space, by a bias -1..1. */
public final class VerticalAlignment {
    public final float bias;

    public VerticalAlignment(float bias) {
        this.bias = bias;
    }

    public int align(int size, int space) {
        return Math.round((space - size) / 2.0f * (1.0f + bias));
    }
}
