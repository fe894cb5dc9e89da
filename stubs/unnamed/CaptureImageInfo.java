package unnamed;

/** Stands in for CameraX's ImageInfo (what CaptureResultImageInfo carries a capture result in). */
public interface CaptureImageInfo {
}
