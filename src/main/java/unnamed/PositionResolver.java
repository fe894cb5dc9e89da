/*
 * Maps a position in a laid-out body, given a mode and a direction, to an int.
 */
package unnamed;

public interface PositionResolver {
    int resolve(LaidOutBody body, long position, int mode, LayoutDirectionValue direction);
}
