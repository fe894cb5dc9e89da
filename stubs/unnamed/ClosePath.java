package unnamed;

// Stand-in for vector PathNode.Close.
public final class ClosePath extends Segment {
    public static final ClosePath INSTANCE = new ClosePath();

    private ClosePath() {
        super(3);
    }

    public String toString() {
        return "Close";
    }
}
