package unnamed;

/** Stands in for the receiver scope of a slot composable (a BoxScope-like content scope); the code calls no member of it. */
public interface ContentScope {
}
