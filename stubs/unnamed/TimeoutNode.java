package unnamed;

/** Stands in for a node of okio's AsyncTimeout queue: f is its index in the heap, g the time it times out at. */
public class TimeoutNode {
    public int f = -1;
    public long g;
}
