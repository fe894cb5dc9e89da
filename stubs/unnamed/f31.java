package unnamed;

/** Stands in for CameraX's ImageInfo (what fr_2 carries a capture result in). */
public interface f31 {
}
