/*
 * Enumerates five image formats; ordinals follow declaration order, PRIV first, RAW last.
 */
package unnamed;

public enum ImageFormat {
    PRIV,
    YUV,
    JPEG,
    JPEG_R,
    RAW
}
