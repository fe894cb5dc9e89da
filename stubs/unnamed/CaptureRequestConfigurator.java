package unnamed;

/** Stands in for the value type of CameraX's capture-request configurator option; no member is called. */
public interface CaptureRequestConfigurator {
}
