package unnamed;

/** Stands in for okhttp's EventListener of a call (no members are called). */
public class SurfaceWrapper {
}
