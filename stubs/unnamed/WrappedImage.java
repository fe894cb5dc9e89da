package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stands in for CameraX's ForwardingImageProxy: passes an image on and tells its listeners when it is closed. */
public abstract class WrappedImage implements ImageProxy {
    protected final ImageProxy image;
    /**
     * A listener added twice is kept twice here and told twice on close, unlike CameraX, which
     * keeps its close listeners in a set.
     */
    private final List<CloseListener> listeners = new ArrayList<>();

    protected WrappedImage(ImageProxy image) {
        this.image = image;
    }

    public void addCloseListener(CloseListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    @Override
    public void close() {
        image.close();
        List<CloseListener> copy;
        synchronized (listeners) {
            copy = new ArrayList<>(listeners);
        }
        for (CloseListener listener : copy) {
            listener.onImageClose(this);
        }
    }

    @Override
    public int getWidth() {
        return image.getWidth();
    }

    @Override
    public int getHeight() {
        return image.getHeight();
    }

    @Override
    public int getFormat() {
        return image.getFormat();
    }

    @Override
    public PlaneProxy[] getPlanes() {
        return image.getPlanes();
    }

    /** Told once the image is closed. */
    public interface CloseListener {
        void onImageClose(ImageProxy image);
    }
}
