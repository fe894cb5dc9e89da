package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.HashMap;
import java.util.Map;

/** Stands in for camera-pipe's DynamicRangeConversions: camera2 dynamic range profiles to and from DynamicRange. */
public final class DynamicRangeConversions {
    public static final Map<Long, DynamicRange> PROFILE_MAP = new HashMap<>();

    static {
        PROFILE_MAP.put(DynamicRangeProfiles.STANDARD, DynamicRange.SDR);
        PROFILE_MAP.put(DynamicRangeProfiles.HLG10, DynamicRange.HLG_10_BIT);
        PROFILE_MAP.put(DynamicRangeProfiles.HDR10, DynamicRange.HDR10_10_BIT);
        PROFILE_MAP.put(DynamicRangeProfiles.HDR10_PLUS, DynamicRange.HDR10_PLUS_10_BIT);
        for (long p : new long[]{DynamicRangeProfiles.DOLBY_VISION_10B_HDR_REF, DynamicRangeProfiles.DOLBY_VISION_10B_HDR_REF_PO,
                DynamicRangeProfiles.DOLBY_VISION_10B_HDR_OEM, DynamicRangeProfiles.DOLBY_VISION_10B_HDR_OEM_PO}) {
            PROFILE_MAP.put(p, DynamicRange.DOLBY_VISION_10_BIT);
        }
        for (long p : new long[]{DynamicRangeProfiles.DOLBY_VISION_8B_HDR_REF, DynamicRangeProfiles.DOLBY_VISION_8B_HDR_REF_PO,
                DynamicRangeProfiles.DOLBY_VISION_8B_HDR_OEM, DynamicRangeProfiles.DOLBY_VISION_8B_HDR_OEM_PO}) {
            PROFILE_MAP.put(p, DynamicRange.DOLBY_VISION_8_BIT);
        }
    }

    /** The first profile the camera supports that gives range, or null. */
    public static Long findProfile(DynamicRange range, DynamicRangeProfiles profiles) {
        for (Long profile : profiles.getSupportedProfiles()) {
            if (range.equals(PROFILE_MAP.get(profile))) return profile;
        }
        return null;
    }
}
