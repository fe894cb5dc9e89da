/*
 * Supplies one shared Segment built with a span of 3.
 */
package unnamed;

public final class ThreeSpanSpec extends Segment {
    public static final ThreeSpanSpec THREE_SPAN = new ThreeSpanSpec(3);
    public ThreeSpanSpec(int span) {
        super(span);
    }
}
