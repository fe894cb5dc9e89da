/*
 * Holds one shared ByteKey constant that wraps the byte value 23.
 */
package unnamed;

public final class ByteConstants {
    public static final ByteKey TWENTY_THREE = new ByteKey((byte) 23);
}
