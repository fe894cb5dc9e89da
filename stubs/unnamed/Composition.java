package unnamed;

/** Stands in for Compose's CompositionLocalMap as some files name it (Composition); CompositionLocalMap is it. */
public interface Composition {
}
