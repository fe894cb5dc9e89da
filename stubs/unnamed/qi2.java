package unnamed;

/** Stands in for an entry of the keyed cache ri2; no member of it is read here. */
public final class qi2 {
}
