package unnamed;

/** Stands in for the provider interface SingletonHolder implements (no members are called). */
public interface Provider {
}
