/*
 * A node coordinator that measures, places, hit-tests and computes alignment lines for its
 * LayoutNode by delegating to that node. The four intrinsic-size methods ask the node's intrinsics
 * holder, and measure resets each child's usage before running the node's measurer. placeAt tells
 * the node's measure pass that placement changed. hitTestChildren walks attached children from the
 * highest z order down. Alignment lines come from the optional LayoutDelegate when one exists;
 * otherwise a layout pass over the children is forced and its recorded lines are read.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LayoutWrapper extends NodeCoordinator {
    /**
     * A shared paint built once in the static initializer, with Defaults.COLOR, stroke width 1 and
     * stroke cap 1.
     */
    public static final PaintStyle DEFAULT_STYLE;
    /**
     * Created in the constructor with depth 0 and owner set to this wrapper, and returned by
     * getModifierNode.
     */
    public final ModifierAnchor coordinator;
    /**
     * Null until the node has an owner; ensureDelegate creates it later on demand.
     * calculateAlignmentLine takes a different path while it is null.
     */
    public LayoutDelegate delegate;

    public LayoutWrapper(LayoutNode layoutNode) {
        super(layoutNode);
        ModifierAnchor modifierAnchor = new ModifierAnchor();
        modifierAnchor.depth = 0;
        this.coordinator = modifierAnchor;
        modifierAnchor.owner = this;
        // A node that is not yet attached to an owner gets no delegate here.
        this.delegate = layoutNode.owner != null ? new LayoutDelegate(this) : null;
    }

    static {
        PaintStyle p = LogUtil.newPaint();
        p.setColor(Defaults.COLOR);
        p.setStrokeWidth(1.0f);
        p.setStrokeCap(1);
        DEFAULT_STYLE = p;
    }

    @Override
    public final int minIntrinsicHeight(int size) {
        // All four intrinsic queries follow this pattern: the holder's calculator is asked with
        // the wrapper and measure policy of the node stored in holder.first, not necessarily
        // this.layoutNode.
        TaggedHolder holder = this.layoutNode.getIntrinsicsHolder();
        IntrinsicsCalculator calculator = holder.getTextLayout();
        LayoutNode layoutNode = (LayoutNode) holder.first;
        return calculator.minIntrinsicHeight(layoutNode.nodes.wrapper, layoutNode.getMeasurePolicy(), size);
    }

    @Override
    public final void ensureDelegate() {
        if (this.delegate == null) {
            this.delegate = new LayoutDelegate(this);
        }
    }

    @Override
    public final DelegateProvider getDelegate() {
        return this.delegate;
    }

    @Override
    public final ModifierNode getModifierNode() {
        return this.coordinator;
    }

    @Override
    public final int maxIntrinsicWidth(int size) {
        TaggedHolder holder = this.layoutNode.getIntrinsicsHolder();
        IntrinsicsCalculator calculator = holder.getTextLayout();
        LayoutNode layoutNode = (LayoutNode) holder.first;
        return calculator.maxIntrinsicWidth(layoutNode.nodes.wrapper, layoutNode.getMeasurePolicy(), size);
    }

    @Override
    public final int minIntrinsicWidth(int size) {
        TaggedHolder holder = this.layoutNode.getIntrinsicsHolder();
        IntrinsicsCalculator calculator = holder.getTextLayout();
        LayoutNode layoutNode = (LayoutNode) holder.first;
        return calculator.minIntrinsicWidth(layoutNode.nodes.wrapper, layoutNode.getMeasurePolicy(), size);
    }

    @Override
    public final Placeable measure(long constraints) {
        // Every child's usage is reset to NotUsed before the measure policy runs. The measured
        // result then becomes this wrapper's size, updateCache runs, and the wrapper itself is
        // returned as the Placeable.
        performMeasure(constraints);
        LayoutNode layoutNode = this.layoutNode;
        NodeVector children = layoutNode.children();
        Object[] contentArray = children.content;
        int count = children.size;
        for (int index = 0; index < count; index++) {
            ((LayoutNode) contentArray[index]).layoutDelegate.measurePass.usage = UsageState.NotUsed;
        }
        setMeasuredSize(layoutNode.measurer.measure(this, layoutNode.getMeasurePolicy(), constraints));
        updateCache();
        return this;
    }

    @Override
    public final void hitTestChildren(HitTestFilter hitTestFilter, long pointer, HitTestResult hitTestResult, int i, boolean inBounds) {
        LayoutNode layoutNode = this.layoutNode;
        boolean appliesTo = hitTestFilter.appliesTo(layoutNode);
        boolean hitChildren = false;
        if (appliesTo) {
            if (isPointerInBounds(pointer)) {
                hitChildren = true;
            } else if (i == 1 && (Float.floatToRawIntBits(nearestDistance(pointer, getDefaultStyle())) & Integer.MAX_VALUE) < 2139095040) {
                // outside the bounds, but at a finite distance
                inBounds = false;
                hitChildren = true;
            }
        }
        if (hitChildren) {
            // Each child test may add entries to the result; the size saved here is written back
            // after the loop.
            int savedSize = hitTestResult.size;
            NodeVector content = layoutNode.getZSortedChildren();
            Object[] contentArray = content.content;
            // Iterates from the end of the z-sorted list, so children later in that order are
            // tested first.
            for (int index = content.size - 1; -1 < index; index--) {
                LayoutNode child = (LayoutNode) contentArray[index];
                if (child.isAttached()) {
                    hitTestFilter.hitTestChild(child, pointer, hitTestResult, i, inBounds);
                    long lastDistance = hitTestResult.getLastDistance();
                    // A negative distance that is inside and not outside counts as a direct hit.
                    // The loop then stops unless shouldStop returns true for this child.
                    if (LogUtil.getDistance(lastDistance) < 0.0f && LogUtil.isInside(lastDistance) && !LogUtil.isOutside(lastDistance)) {
                        if (!hitTestFilter.shouldStop(hitTestResult, child)) {
                            break;
                        }
                    }
                }
            }
            hitTestResult.size = savedSize;
        }
    }

    @Override
    public final int maxIntrinsicHeight(int size) {
        TaggedHolder holder = this.layoutNode.getIntrinsicsHolder();
        IntrinsicsCalculator calculator = holder.getTextLayout();
        LayoutNode layoutNode = (LayoutNode) holder.first;
        return calculator.maxIntrinsicHeight(layoutNode.nodes.wrapper, layoutNode.getMeasurePolicy(), size);
    }

    @Override
    public final void placeAt(long position, float zIndex, Function1 layerBlock) {
        performDraw(position, zIndex, layerBlock);
        // A detached wrapper still runs performDraw, but the node's measure pass is not marked
        // changed.
        if (!this.isDetached) {
            this.layoutNode.layoutDelegate.measurePass.markChanged();
        }
    }

    @Override
    public final int calculateAlignmentLine(AlignmentLine alignmentLine) {
        LayoutDelegate layoutDelegate = this.delegate;
        if (layoutDelegate != null) {
            return layoutDelegate.calculateAlignmentLine(alignmentLine);
        }
        // Without a delegate, the node's own measure pass supplies the line. If it is currently
        // measuring, a measure is requested, plus a lookahead and outer remeasure when in
        // lookahead; in any other state a layout is requested.
        NodeLayoutDelegate nodeLayoutDelegate = this.layoutNode.layoutDelegate.measurePass;
        LayoutState currentLayoutState = nodeLayoutDelegate.layoutState.state;
        LayoutState layoutState = LayoutState.Measuring;
        MeasureState measureState = nodeLayoutDelegate.measureState;
        if (currentLayoutState == layoutState) {
            measureState.measureRequested = true;
            if (measureState.inLookahead) {
                nodeLayoutDelegate.lookaheadRemeasure = true;
                nodeLayoutDelegate.remeasureOuter = true;
            }
        } else {
            measureState.layoutRequested = true;
        }
        Session layoutSession = nodeLayoutDelegate.getSession();
        // measuring is forced to true only for the duration of layoutChildren and then restored,
        // so a caller that was not measuring sees its old value again.
        boolean wasMeasuring = layoutSession.measuring;
        layoutSession.measuring = true;
        nodeLayoutDelegate.layoutChildren();
        layoutSession.measuring = wasMeasuring;
        Integer num = (Integer) measureState.alignmentLines.get(alignmentLine);
        // A line the children never reported yields Integer.MIN_VALUE rather than null.
        return num != null ? num.intValue() : Integer.MIN_VALUE;
    }
}
