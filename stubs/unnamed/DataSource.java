package unnamed;

/** Stands in for okio's Source, the base of the HTTP body sources (no members are called through it). */
public interface DataSource {
}
