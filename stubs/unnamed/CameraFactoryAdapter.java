package unnamed;

/** Stands in for camera-pipe-integration's CameraFactoryAdapter: CameraX's CameraFactory over the pipe's factory. */
public final class CameraFactoryAdapter {
    public final CameraFactoryImpl factory;

    public CameraFactoryAdapter(CameraFactoryImpl factory) {
        this.factory = factory;
    }
}
