/*
 * Holds one shared LocalKey whose default value comes from a DefaultValueFactory.
 */
package unnamed;

public abstract class DefaultSpec {
    public static final LocalKey DEFAULT = new LocalKey(new DefaultValueFactory((byte) 28), (byte) 0);
}
