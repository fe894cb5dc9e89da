package unnamed;

/** kind 11: passes an image-available call on to the listener with the wrapping reader as its source. */
public final class ImageListenerWrapper implements ImageListener {
    public final ImageSource reader;
    public final ImageListener listener;
    public final byte kind;

    public ImageListenerWrapper(ImageSource reader, ImageListener listener, byte kind) {
        this.reader = reader;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onImageAvailable(ImageSource source) {
        listener.onImageAvailable(reader);
    }
}
