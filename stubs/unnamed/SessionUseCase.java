package unnamed;

/** Stands in for CameraX's UseCase as the session code reads it: o is its attached session config. */
public final class SessionUseCase {
    public CaptureSessionConfig o;

    public SessionUseCase(CaptureSessionConfig sessionConfig) {
        this.o = sessionConfig;
    }
}
