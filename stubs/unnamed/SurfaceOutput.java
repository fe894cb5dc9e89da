package unnamed;

/** Stands in for CameraX's SurfaceOutput: which targets (1 preview, 2 video, 4 image capture) it feeds. */
public final class SurfaceOutput {
    public final int target;

    public SurfaceOutput(int target) {
        this.target = target;
    }
}
