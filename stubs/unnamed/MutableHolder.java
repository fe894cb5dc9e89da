package unnamed;

/** Stands in for a holder whose value TaggedHolder tag 11 sets to a mutable state. */
public final class MutableHolder {
    public Object value;
}
