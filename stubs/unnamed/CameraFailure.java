package unnamed;

/** Stands in for CameraX's CameraState.StateError: an error code and its cause. */
public final class CameraFailure {
    public final int code;
    public final Throwable cause;

    public CameraFailure(int code, Throwable cause) {
        this.code = code;
        this.cause = cause;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CameraFailure && code == ((CameraFailure) o).code && java.util.Objects.equals(cause, ((CameraFailure) o).cause);
    }

    @Override
    public int hashCode() {
        return code * 31 + java.util.Objects.hashCode(cause);
    }

    @Override
    public String toString() {
        return "StateError{code=" + code + ", cause=" + cause + "}";
    }
}
