package unnamed;

import java.util.Map;

/** Stands in for the camera's request control as Camera2CameraControl uses it: applies options carrying tags. */
public interface OptionsUpdater {
    void update(OptionSnapshot options, Map tags);
}
