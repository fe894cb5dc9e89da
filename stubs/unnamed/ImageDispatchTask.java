package unnamed;

/** kind 1: tells the listener that the reader has an image (CameraX's image-available dispatch). */
public final class ImageDispatchTask implements Runnable {
    public final ImageReaderHolder holder;
    public final ImageListener listener;
    public final byte kind;

    public ImageDispatchTask(ImageReaderHolder holder, ImageListener listener, byte kind) {
        this.holder = holder;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.onImageAvailable(holder);
    }
}
