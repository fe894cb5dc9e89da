package unnamed;

// Stand-in for vector PathNode.RelativeLineTo.
public final class RelativeLineTo extends Segment {
    public final float dx;
    public final float dy;

    public RelativeLineTo(float dx, float dy) {
        super(3);
        this.dx = dx;
        this.dy = dy;
    }

}
