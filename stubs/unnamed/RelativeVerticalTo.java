package unnamed;

// Stand-in for vector PathNode.RelativeVerticalTo.
public final class RelativeVerticalTo extends Segment {
    public final float dy;

    public RelativeVerticalTo(float dy) {
        super(3);
        this.dy = dy;
    }

}
