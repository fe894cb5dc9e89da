package unnamed;

/**
 * Stands in for Compose's HitTestSource: which nodes a hit test looks at (pointer input or
 * semantics), how it tests a child, and whether a hit child lets its siblings be tested too.
 */
public interface HitTestFilter {
    boolean appliesTo(LayoutNode layoutNode);

    void hitTestChild(LayoutNode layoutNode, long pointer, HitTestResult hitTestResult, int pointerType, boolean inBounds);

    boolean shouldStop(HitTestResult hitTestResult, LayoutNode layoutNode);
}
