/*
 * Abstract base that adds one static constant, DEFAULT_VALUE, set to 0 in a static initializer.
 */
package unnamed;

public abstract class DefaultBase extends AbstractBase {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
