package unnamed;

/** Stands in for a camera internal handed to listener-like interfaces (PreviewCallback.configure, oa3); no member of it is called. */
public interface ce0 {
}
