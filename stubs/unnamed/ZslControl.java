package unnamed;

/** Stands in for CameraX's ZslControlImpl: c is the ring buffer of images kept for zero-shutter-lag capture. */
public final class ZslControl {
    public final ImageRingBuffer c;

    public ZslControl(ImageRingBuffer ringBuffer) {
        this.c = ringBuffer;
    }
}
