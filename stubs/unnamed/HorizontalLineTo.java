package unnamed;

// Stand-in for vector PathNode.HorizontalTo.
public final class HorizontalLineTo extends Segment {
    public final float x;

    public HorizontalLineTo(float x) {
        super(3);
        this.x = x;
    }

}
