package unnamed;

/** Stands in for CameraX's ZslControlImpl: the ring buffer of images kept for zero-shutter-lag capture. */
public final class ZslControl {
    public final ImageRingBuffer ringBuffer;

    public ZslControl(ImageRingBuffer ringBuffer) {
        this.ringBuffer = ringBuffer;
    }
}
