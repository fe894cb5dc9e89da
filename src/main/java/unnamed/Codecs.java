/*
 * Holds two shared LocalKey instances, each built from a DefaultValueFactory with its own kind
 * byte.
 */
package unnamed;

public abstract class Codecs {
   public static final LocalKey codecFirst = new LocalKey(new DefaultValueFactory((byte)27), (byte)0);
   public static final LocalKey codecSecond = new LocalKey(new DefaultValueFactory((byte)28), (byte)0);
}
