package unnamed;

// Stand-in for the vector PathNode base (the int is the $default mask of isCurve/isQuad; both default false).
public abstract class Segment {
    public final boolean isCurve;

    public Segment(int mask) {
        this.isCurve = (mask & 1) == 0;
    }
}
