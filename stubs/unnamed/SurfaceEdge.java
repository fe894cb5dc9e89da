package unnamed;

/** Stands in for CameraX's SurfaceEdge, compared and printed by identity; no member is called. */
public class SurfaceEdge {
}
