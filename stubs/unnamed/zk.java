package unnamed;

/** Stands in for Compose's BiasAlignment.Horizontal: -1 start, 0 centre, 1 end. */
public final class zk {
    public final float bias;

    public zk(float bias) {
        this.bias = bias;
    }
}
