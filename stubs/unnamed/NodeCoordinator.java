package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for Compose's NodeCoordinator: a measured box of a layout node. It keeps the
 * constraints and result of its last measure, its place (a packed offset) and its layer block; the
 * subclass measures, answers intrinsics, hit tests its children and computes alignment lines.
 */
public abstract class NodeCoordinator extends Placeable {
    public final LayoutNode layoutNode;
    public boolean isDetached;
    public long constraints;
    public MeasureResult result;
    public long position;
    public float zIndex;
    public Function1 layerBlock;

    protected NodeCoordinator(LayoutNode layoutNode) {
        this.layoutNode = layoutNode;
        // The node's chain makes its innermost coordinator first.
        if (layoutNode.nodes.wrapper == null) {
            layoutNode.nodes.wrapper = this;
        }
    }

    public abstract int minIntrinsicHeight(int width);

    public abstract int maxIntrinsicHeight(int width);

    public abstract int minIntrinsicWidth(int height);

    public abstract int maxIntrinsicWidth(int height);

    public abstract void ensureDelegate();

    public abstract DelegateProvider getDelegate();

    public abstract ModifierNode getModifierNode();

    public abstract Placeable measure(long constraints);

    public abstract void hitTestChildren(HitTestFilter hitTestFilter, long pointer, HitTestResult hitTestResult, int pointerType,
            boolean inBounds);

    public abstract void placeAt(long position, float zIndex, Function1 layerBlock);

    public abstract int calculateAlignmentLine(AlignmentLine alignmentLine);

    @Override
    public void placeAt(int x, int y) {
        placeAt((long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL, 0f, null);
    }

    /** Starts a measure under these constraints. */
    protected void performMeasure(long constraints) {
        this.constraints = constraints;
    }

    protected void setMeasuredSize(MeasureResult result) {
        this.result = result;
        sized(result.width, result.height);
    }

    /** Keeps the alignment lines of the last measure in the node's measure state. */
    protected void updateCache() {
        MeasureState state = layoutNode.layoutDelegate.measureState;
        state.alignmentLines.clear();
        if (result != null && result.alignmentLines != null) {
            state.alignmentLines.putAll(result.alignmentLines);
        }
    }

    /** Takes the place and layer of this box and places what is inside it. */
    protected void performDraw(long position, float zIndex, Function1 layerBlock) {
        this.position = position;
        this.zIndex = zIndex;
        this.layerBlock = layerBlock;
        this.isDetached = !layoutNode.isAttached();
        if (result != null && result.placement != null) {
            result.placement.invoke(new PlacementScope(LayoutDirection.Ltr));
        }
    }

    /** Whether a pointer (a packed offset in this box's space) is inside the box. */
    protected boolean isPointerInBounds(long pointer) {
        float x = Float.intBitsToFloat((int) (pointer >>> 32));
        float y = Float.intBitsToFloat((int) pointer);
        return x >= 0f && y >= 0f && x < width && y < height;
    }

    /** The minimum touch target size (48dp square), packed as two floats in pixels. */
    protected long getDefaultStyle() {
        ComposeHostView host = layoutNode.getOwner();
        float side = host != null ? host.density.roundToPx(48f) : 48f;
        return (long) Float.floatToRawIntBits(side) << 32 | Float.floatToRawIntBits(side) & 0xFFFFFFFFL;
    }

    /**
     * The distance from a pointer outside the box to the box, when the box grown to the minimum
     * touch size still holds it; infinite otherwise.
     */
    protected float nearestDistance(long pointer, long minSize) {
        float x = Float.intBitsToFloat((int) (pointer >>> 32));
        float y = Float.intBitsToFloat((int) pointer);
        float padX = Math.max(0f, Float.intBitsToFloat((int) (minSize >>> 32)) - width) / 2f;
        float padY = Math.max(0f, Float.intBitsToFloat((int) minSize) - height) / 2f;
        if (x < -padX || y < -padY || x >= width + padX || y >= height + padY) {
            return Float.POSITIVE_INFINITY;
        }
        float dx = x < 0f ? -x : Math.max(0f, x - width);
        float dy = y < 0f ? -y : Math.max(0f, y - height);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
