package unnamed;

/** Stands in for CameraX's UseCase as the session code reads it: o is its attached session config. */
public final class b93 {
    public aq2 o;

    public b93(aq2 sessionConfig) {
        this.o = sessionConfig;
    }
}
