package unnamed;

/** Stands in for CameraX's CaptureConfig: a capture request's settings; c is its template type (-1 when unset). */
public final class wp2 {
    public final int c;

    public wp2(int templateType) {
        this.c = templateType;
    }
}
