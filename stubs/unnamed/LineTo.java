package unnamed;

// Stand-in for vector PathNode.LineTo.
public final class LineTo extends Segment {
    /**
     * Unlike data class PathNode.LineTo, no value equality.
     */
    public final float x;
    public final float y;

    public LineTo(float x, float y) {
        super(3);
        this.x = x;
        this.y = y;
    }

}
