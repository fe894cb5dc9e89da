package unnamed;

/**
 * Stands in for Compose's Alignment: places a size (width << 32 | height) in a space of the same
 * packing and returns the offset (x << 32 | y). BiasAlignment and BiasAbsoluteAlignment implement it.
 */
public interface Alignment {
    long align(long size, long space, LayoutDirection layoutDirection);
}
