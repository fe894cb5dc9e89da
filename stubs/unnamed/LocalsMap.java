package unnamed;

/** Stands in for Compose's CompositionLocalMap as some files name it (LocalsMap); CompositionLocalMap is it. */
public interface LocalsMap {
}
