package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stands in for CameraX's SingleCloseImageProxy: closing it more than once closes the image once. */
public final class ProxyImage extends WrappedImage {
    private final AtomicBoolean closed = new AtomicBoolean(false);

    public ProxyImage(ImageProxy image) {
        super(image);
    }

    @Override
    public void close() {
        if (!closed.getAndSet(true)) {
            super.close();
        }
    }
}
