package unnamed;

/** Stands in for the CameraConfig of a forwarding camera; prepare readies it before use. */
public interface Frame {
    void prepare();
}
