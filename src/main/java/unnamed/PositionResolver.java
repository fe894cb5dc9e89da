package unnamed;

/**
 * Yields an int for position within body, given mode and direction.
 */
public interface PositionResolver {
    int resolve(l71 body, long position, int mode, bb1 direction);
}
