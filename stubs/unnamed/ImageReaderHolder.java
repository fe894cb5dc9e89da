package unnamed;

import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

/** Stands in for CameraX's AndroidImageReaderProxy: an ImageSource over an android ImageReader; closed under lock. */
public final class ImageReaderHolder implements ImageSource {
    public final Object lock = new Object();
    public boolean closed;
    public final ImageReader reader;

    public ImageReaderHolder(ImageReader reader) {
        this.reader = reader;
    }

    @Override
    public int getWidth() {
        synchronized (lock) {
            return reader.getWidth();
        }
    }

    @Override
    public int getHeight() {
        synchronized (lock) {
            return reader.getHeight();
        }
    }

    @Override
    public ImageProxy acquireNextImage() {
        synchronized (lock) {
            Image image = reader.acquireNextImage();
            return image == null ? null : new MediaImage(image);
        }
    }

    @Override
    public ImageProxy acquireLatestImage() {
        synchronized (lock) {
            Image image = reader.acquireLatestImage();
            return image == null ? null : new MediaImage(image);
        }
    }

    @Override
    public void close() {
        synchronized (lock) {
            closed = true;
            reader.close();
        }
    }

    @Override
    public int getImageFormat() {
        synchronized (lock) {
            return reader.getImageFormat();
        }
    }

    @Override
    public void flush() {
        synchronized (lock) {
            // Drops the images waiting in the reader.
            Image image;
            while ((image = reader.acquireNextImage()) != null) {
                image.close();
            }
        }
    }

    @Override
    public void setImageListener(ImageListener listener, Executor executor) {
        synchronized (lock) {
            reader.setOnImageAvailableListener(new ImageAvailableForwarder(this, executor, listener), new Handler(Looper.getMainLooper()));
        }
    }

    @Override
    public Surface getSurface() {
        synchronized (lock) {
            return reader.getSurface();
        }
    }

    @Override
    public int getMaxImages() {
        synchronized (lock) {
            return reader.getMaxImages();
        }
    }

    /** An android Image as an ImageProxy. */
    static final class MediaImage implements ImageProxy {
        final Image image;

        MediaImage(Image image) {
            this.image = image;
        }

        @Override
        public void close() {
            image.close();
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
            // Builds new plane wrappers on every call, whereas CameraX's AndroidImageProxy wraps
            // the image's planes once, when the proxy is made.
            Image.Plane[] planes = image.getPlanes();
            PlaneProxy[] out = new PlaneProxy[planes.length];
            for (int i = 0; i < planes.length; i++) {
                Image.Plane plane = planes[i];
                out[i] = new PlaneProxy() {
                    public ByteBuffer getBuffer() {
                        return plane.getBuffer();
                    }

                    public int getRowStride() {
                        return plane.getRowStride();
                    }

                    public int getPixelStride() {
                        return plane.getPixelStride();
                    }
                };
            }
            return out;
        }
    }
}
