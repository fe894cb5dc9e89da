/*
 * The calls a preview handler receives: configure, clear, submit a capture request, and toggle
 * enabled and active.
 */
package unnamed;

public interface PreviewCallback {
    boolean configure(ce0 cameraInternal, CaptureSessionConfig sessionConfig);

    void clear();

    void submit(CaptureConfig request);

    void setEnabled(boolean enabled);

    void setActive(boolean active);
}
