package unnamed;

/** Stands in for the loader interface AbstractHandler implements (no members are called). */
public interface Loader {
}
