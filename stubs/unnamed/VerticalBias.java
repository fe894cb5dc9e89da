package unnamed;

/** Stands in for Compose's BiasAlignment.Vertical: -1 top, 0 centre, 1 bottom. */
public final class VerticalBias {
    public final float bias;

    public VerticalBias(float bias) {
        this.bias = bias;
    }
}
