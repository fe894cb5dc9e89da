package unnamed;

/**
 * kind 1: CameraX's SafeCloseImageReaderProxy close listener: one image handed out by the reader
 * was closed; once the reader is marked closed and none is out, the reader closes.
 */
public final class ProxyListener implements WrappedImage.CloseListener {
    public final LockedSurfaceReader reader;
    public final byte kind;

    public ProxyListener(LockedSurfaceReader reader, byte kind) {
        this.reader = reader;
        this.kind = kind;
    }

    @Override
    public void onImageClose(ImageProxy image) {
        synchronized (reader.lock) {
            reader.proxyIndex--;
            if (reader.closed && reader.proxyIndex == 0) {
                reader.close();
            }
        }
    }
}
