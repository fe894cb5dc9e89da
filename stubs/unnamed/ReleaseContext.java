package unnamed;

/** Stands in for what CameraX hands a release callback (the released image's context); no member is read. */
public interface ReleaseContext {
}
