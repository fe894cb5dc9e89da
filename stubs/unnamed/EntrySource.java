package unnamed;

/** Stands in for the map-backed source interface MapWrapper implements (no members are called). */
public interface EntrySource {
}
