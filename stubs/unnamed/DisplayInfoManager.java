package unnamed;

/** Stands in for CameraX's DisplayInfoManager: under its lock it caches the chosen display and preview size. */
public final class DisplayInfoManager {
    public final Object lock = new Object();
    public Object display;
    public Object previewSize;
}
