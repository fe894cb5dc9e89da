package unnamed;

// Stand-in for Compose's DrawScope as the vector painter sees it: D() is its draw context.
public interface VectorDrawScope {
    DrawContext D();
}
