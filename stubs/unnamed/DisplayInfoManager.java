package unnamed;

/** Stands in for CameraX's DisplayInfoManager: under lock c it caches the chosen display (d) and preview size (f). */
public final class DisplayInfoManager {
    public final Object c = new Object();
    public Object d;
    public Object f;
}
