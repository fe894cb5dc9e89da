package unnamed;

/** Stands in for the argument of j41.a (an internal value AvatarStore maps to an empty map); no member of it is called. */
public interface he2 {
}
