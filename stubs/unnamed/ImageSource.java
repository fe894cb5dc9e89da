package unnamed;

import android.view.Surface;

import java.util.concurrent.Executor;

/** Stands in for CameraX's ImageReaderProxy: a surface the camera draws into and the images it yields. */
public interface ImageSource {
    int getWidth();

    int getHeight();

    ImageProxy acquireNextImage();

    ImageProxy acquireLatestImage();

    void close();

    int getImageFormat();

    void flush();

    void setImageListener(ImageListener listener, Executor executor);

    Surface getSurface();

    int getMaxImages();
}
