package unnamed;

/** Stands in for Compose's CompositionLocalMap as some files name it (LocalMap); CompositionLocalMap is it. */
public interface LocalMap {
}
