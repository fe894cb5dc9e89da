package unnamed;

// Stands in for the releasable handle SuspendTask2 kind 2 lets go of before completing its caller.
public interface Handle {
    void release();
}
