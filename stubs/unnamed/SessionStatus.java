package unnamed;

/** Stands in for the validity of a use case camera's session config (CameraX's SessionConfig.ValidatingBuilder). */
public final class SessionStatus {
    public final boolean valid;

    public SessionStatus(boolean valid) {
        this.valid = valid;
    }

    public boolean isValid() {
        return valid;
    }
}
