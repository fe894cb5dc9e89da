/*
 * Answers dynamic range questions for a camera from its Android DynamicRangeProfiles: which ranges
 * it supports, and which ranges may share a capture request with a given one. Both queries read
 * profile constants as longs and map each one through DynamicRangeConversions.PROFILE_MAP into a
 * DynamicRange with convertProfiles.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;
import android.util.Log;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class DynamicRangeQuerier implements CameraDynamicRangeSource {
    public final DynamicRangeProfiles profiles;

    public DynamicRangeQuerier(DynamicRangeProfiles dynamicRangeProfiles) {
        this.profiles = dynamicRangeProfiles;
    }

    public static Set convertProfiles(Set set) {
        // An empty input returns the shared PaletteDefault.EMPTY set instead of building a new
        // one.
        if (set.isEmpty()) {
            return PaletteDefault.EMPTY;
        }
        // A LinkedHashSet keeps the order in which the profiles are iterated and stores a range
        // only once even if several profiles map to it.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            long longValue = ((Number) it.next()).longValue();
            DynamicRange range = DynamicRangeConversions.PROFILE_MAP.get(longValue);
            // A profile with no mapping is logged under the CXCP tag when warn logging is enabled,
            // then skipped, so one unknown profile does not fail the whole call.
            if (range == null) {
                if (Logger.isLoggable(Log.WARN, "CXCP")) {
                    Log.w("CXCP", "Dynamic range profile cannot be converted to a DynamicRange object: " + longValue);
                }
            }
            if (range != null) {
                linkedHashSet.add(range);
            }
        }
        // The result is wrapped read-only before it is returned.
        Set unmodifiableSet = Collections.unmodifiableSet(linkedHashSet);
        unmodifiableSet.getClass();
        return unmodifiableSet;
    }

    @Override // unnamed.CameraDynamicRangeSource
    public Set getCapabilities() {
        Set supportedProfiles = this.profiles.getSupportedProfiles();
        supportedProfiles.getClass();
        return convertProfiles(supportedProfiles);
    }

    @Override // unnamed.CameraDynamicRangeSource
    public Set getCompatibleSets(DynamicRange range) {
        range.getClass();
        // When no profile matches the range, the range and a message go to ErrorHandler.failWith,
        // and null is returned if that call returns.
        Long profile = DynamicRangeConversions.findProfile(range, this.profiles);
        if (profile != null) {
            Set profileCaptureRequestConstraints = this.profiles.getProfileCaptureRequestConstraints(profile);
            profileCaptureRequestConstraints.getClass();
            return convertProfiles(profileCaptureRequestConstraints);
        }
        ErrorHandler.failWith(range, "DynamicRange is not supported: ");
        return null;
    }

    @Override // unnamed.CameraDynamicRangeSource
    public DynamicRangeProfiles getProfiles() {
        return this.profiles;
    }
}
