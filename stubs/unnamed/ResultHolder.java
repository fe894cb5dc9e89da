package unnamed;

/** Stands in for camera-pipe's FrameInfo: the result of one captured frame. */
public final class ResultHolder {
    public final Object result;

    public ResultHolder(Object result) {
        this.result = result;
    }
}
