/*
 * Abstract base with no members of its own that implements CloseableSource.
 */
package unnamed;

public abstract class AbstractMarker implements CloseableSource {}
