package unnamed;

/** Stands in for the platform info camera-pipe is configured with: the API level it runs on. */
public final class PlatformInfo {
    public final int sdkInt;

    public PlatformInfo(int sdkInt) {
        this.sdkInt = sdkInt;
    }
}
