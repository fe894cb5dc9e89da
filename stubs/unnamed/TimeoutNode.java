package unnamed;

/** Stands in for a node of okio's AsyncTimeout queue: its index in the heap and the time it times out at. */
public class TimeoutNode {
    public int index = -1;
    public long timeoutAt;
}
