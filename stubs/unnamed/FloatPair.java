package unnamed;

/** Stands in for a pair of floats, such as the bounds of the default zoom holder (no members are called). */
public final class FloatPair {
    public final float first;
    public final float second;

    public FloatPair(float first, float second) {
        this.first = first;
        this.second = second;
    }
}
