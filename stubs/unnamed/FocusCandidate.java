package unnamed;

/** Stands in for Compose's BeyondBoundsLayout scope: whether more content lies beyond the visible part. */
public interface FocusCandidate {
    boolean isActive();
}
