package unnamed;

/** Stands in for the owner TaggedHolder tag 24 keeps beside its state (no members are called). */
public interface StateHost {
}
