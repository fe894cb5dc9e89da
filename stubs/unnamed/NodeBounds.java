package unnamed;

/** Stands in for the offset type of ListItemNode's start and end (no members are called). */
public interface NodeBounds {
}
