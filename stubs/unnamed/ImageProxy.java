package unnamed;

import java.nio.ByteBuffer;

/** Stands in for CameraX's ImageProxy: one camera frame, its planes, closed by whoever receives it. */
public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    int getWidth();

    int getHeight();

    int getFormat();

    PlaneProxy[] getPlanes();

    /** One plane of the frame: its bytes and their layout. */
    interface PlaneProxy {
        ByteBuffer getBuffer();

        int getRowStride();

        int getPixelStride();
    }
}
