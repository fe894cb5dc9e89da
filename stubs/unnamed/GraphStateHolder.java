package unnamed;

/** Stands in for camera-pipe-integration's CameraStateAdapter: the current graph and the camera state it last posted. */
public final class GraphStateHolder {
    public final Object lock = new Object();
    public CameraGraph graph;
    public CameraInternalState state = CameraInternalState.CLOSED;
    public Object error;

    public void updateState(CameraInternalState state, Object error) {
        this.state = state;
        this.error = error;
    }
}
