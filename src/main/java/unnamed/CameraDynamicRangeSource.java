/*
 * Exposes a camera's dynamic range profiles, its capabilities, and the sets compatible with a
 * profile.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Set;

public interface CameraDynamicRangeSource {
    Set getCompatibleSets(DynamicRange profile);

    DynamicRangeProfiles getProfiles();

    Set getCapabilities();
}
