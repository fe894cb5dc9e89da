package unnamed;

/** Stands in for Compose's BiasAlignment: a 2D alignment by horizontal and vertical bias, -1 start/top to 1 end/bottom. */
public final class al {
    public final float horizontalBias;
    public final float verticalBias;

    public al(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }
}
