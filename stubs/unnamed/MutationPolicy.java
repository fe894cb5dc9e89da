package unnamed;

/** Stands in for Compose's SnapshotMutationPolicy as AvatarStore implements it: o tells whether two values are equivalent. */
public interface MutationPolicy {
    boolean o(Object first, Object second);
}
