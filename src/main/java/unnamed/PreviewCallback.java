package unnamed;

/**
 * configure reports its outcome as a boolean.
 */
public interface PreviewCallback {
    boolean configure(ce0 cameraInternal, aq2 sessionConfig);

    void clear();

    void submit(wp2 request);

    void setEnabled(boolean enabled);

    void setActive(boolean active);
}
