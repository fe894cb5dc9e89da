/*
 * Turns a pair of floats into one long through toPackedSize.
 */
package unnamed;

public interface FloatPairMapper {
    long toPackedSize(float first, float second);
}
