package unnamed;

/** Stands in for CameraX's ImageProxy: i gives its image info; close lets the frame go. */
public interface n31 extends AutoCloseable {
    @Override
    void close();

    f31 i();
}
