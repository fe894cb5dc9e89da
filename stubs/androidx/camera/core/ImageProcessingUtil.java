package androidx.camera.core;

/**
 * Stands in for CameraX's ImageProcessingUtil, which the files touch only to have it initialised
 * (in CameraX that loads its native image library; there is none here). a is its image count,
 * which stays 0: nothing here converts images.
 */
public final class ImageProcessingUtil {
    public static int a;

    private ImageProcessingUtil() {}
}
