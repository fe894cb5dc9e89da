/*
 * Builds one shared LocalKey from a DefaultValueFactory when the class loads.
 */
package unnamed;

public abstract class SaverHolder {
	static {
		DefaultValueFactory lambda = new DefaultValueFactory((byte) 27);
		DEFAULT_SAVER = new LocalKey(lambda, (byte) 1);
	}

	public static final LocalKey DEFAULT_SAVER;
}
