package unnamed;

/** Stands in for CameraX's ZslControlImpl: c is the ring buffer of images kept for zero-shutter-lag capture. */
public final class sg3 {
    public final gv1 c;

    public sg3(gv1 ringBuffer) {
        this.c = ringBuffer;
    }
}
