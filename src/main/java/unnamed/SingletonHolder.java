/*
 * A Provider with no instance state, shared through INSTANCE.
 */
package unnamed;

public final class SingletonHolder implements Provider {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
