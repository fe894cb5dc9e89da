package unnamed;

/** Stands in for CameraX's RotationProvider.Listener: told the new target rotation (a Surface.ROTATION_* value). */
public interface RotationListener {
    void a(int rotation);
}
