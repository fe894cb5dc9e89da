package unnamed;

/** Stands in for the laid-out body PositionResolver resolves a position in; the code calls no member of it. */
public interface LaidOutBody {
}
