package unnamed;

// Stand-in for vector PathNode.VerticalTo.
public final class VerticalLineTo extends Segment {
    public final float y;

    public VerticalLineTo(float y) {
        super(3);
        this.y = y;
    }

}
