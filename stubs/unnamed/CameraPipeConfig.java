package unnamed;

/** Stands in for CameraPipe.CameraBackendConfig: the internal backend, the other backends and the platform info. */
public final class CameraPipeConfig {
    public final CameraBackend internalBackend;
    public final Object backends;
    public final PlatformInfo platformInfo;

    public CameraPipeConfig(CameraBackend internalBackend, Object backends, PlatformInfo platformInfo) {
        this.internalBackend = internalBackend;
        this.backends = backends;
        this.platformInfo = platformInfo;
    }
}
