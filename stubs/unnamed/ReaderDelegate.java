package unnamed;

/** Stands in for okhttp's RouteDatabase, handed to the route selector (no members are called). */
public final class ReaderDelegate {
}
