/*
 * This stub lacks the data-class equality of Compose's MoveTo, so two moves to the same point are
 * not equal.
 */
package unnamed;

// Stand-in for vector PathNode.MoveTo.
public final class MoveTo extends Segment {
    public final float x;
    public final float y;

    public MoveTo(float x, float y) {
        super(3);
        this.x = x;
        this.y = y;
    }

}
