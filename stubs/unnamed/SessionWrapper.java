package unnamed;

/** Stands in for CameraX's AdapterCameraInfo: the delegate camera's info, seen through a forwarding camera. */
public final class SessionWrapper extends Holder {
    public final Holder delegate;

    public SessionWrapper(Holder delegate) {
        this.delegate = delegate;
    }
}
