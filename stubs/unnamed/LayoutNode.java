package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for Compose's LayoutNode: a node of the UI tree the composer builds (through the host's
 * NodeApplier). It measures its children with its measure policy (NodeMeasurePolicy) inside the layout modifiers
 * (LayoutModifierNode) of its modifier, places them, draws its Draw elements and children with android.graphics,
 * and gathers the Semantics elements into properties the host view reads (text, click, ...).
 */
public final class LayoutNode implements LayoutNodeRef {
    public static final String TEXT = "text";
    public static final String CONTENT_DESCRIPTION = "contentDescription";
    public static final String ON_CLICK = "onClick";
    public static final String ON_LONG_CLICK = "onLongClick";
    public static final String ENABLED = "enabled";
    public static final String TOGGLE = "toggle";
    public static final String ROLE = "role";
    public static final String TEST_TAG = "testTag";
    public static final String FOCUSABLE = "focusable";

    public final ArrayList<LayoutNode> children = new ArrayList<>();
    public LayoutNode parent;
    public ComposeHostView owner;
    public NodeMeasurePolicy measurePolicy = Boxes.measurePolicy(LayoutConstants.TOP_START, false);
    public Modifier modifier = EmptyModifier.INSTANCE;
    public Object localMap;
    public int compositeKeyHash;
    /** Set while a node waits in a reuse pool; this host never pools nodes, so it stays false. */
    public boolean isDeactivated;
    public Object parentData;
    public final List<NodeMeasurable> measurables = new ArrayList<>();
    public Coordinator outer = new Coordinator(this);
    public Coordinator inner = outer;
    private List<Object> items = new ArrayList<>();
    /** The chain of coordinators as the intrinsics read it (its wrapper is the innermost one). */
    public final NodeChain nodes = new NodeChain();
    public final NodeLayoutDelegate layoutDelegate = new NodeLayoutDelegate(this);
    public final IntrinsicsCalculator measurer = new IntrinsicsCalculator();
    private TaggedHolder intrinsicsHolder;

    /**
     * Compose's LayoutNode.insertAt throws when the child already has a parent or an owner; this
     * stub has no such check, so such a child just gets this node as its new parent.
     */
    public void insertAt(int index, LayoutNode child) {
        child.parent = this;
        children.add(index, child);
        measurables.add(index, child.outer);
        invalidate();
    }

    public void removeAt(int index, int count) {
        for (int i = 0; i < count; i++) {
            LayoutNode child = children.remove(index);
            measurables.remove(index);
            child.detach();
            child.parent = null;
        }
        invalidate();
    }

    public void move(int from, int to, int count) {
        List<LayoutNode> moved = new ArrayList<>(children.subList(from, from + count));
        for (int i = 0; i < count; i++) {
            children.remove(from);
        }
        int at = to > from ? to - count : to;
        children.addAll(at, moved);
        measurables.clear();
        for (LayoutNode child : children) {
            measurables.add(child.outer);
        }
        invalidate();
    }

    private void detach() {
        for (Object item : items) {
            if (item instanceof ModifierNode && ((ModifierNode) item).isAttached) {
                ((ModifierNode) item).isAttached = false;
                ((ModifierNode) item).onDetach();
            }
        }
        for (LayoutNode child : children) {
            child.detach();
        }
    }

    /**
     * In Compose every attached LayoutNode holds its own owner; here only the root's owner field
     * is set, and any other node finds the host by walking up its parents.
     */
    public ComposeHostView getOwner() {
        LayoutNode node = this;
        while (node.parent != null) {
            node = node.parent;
        }
        return node.owner;
    }

    public boolean isAttached() {
        return getOwner() != null;
    }

    public void invalidate() {
        ComposeHostView host = getOwner();
        if (host != null) {
            host.requestLayout();
            host.invalidate();
        }
    }

    /**
     * The scope always has Ltr here, whereas Compose measures with the node's own layout
     * direction, which can be Rtl, so Start/End alignment is never mirrored in this stub.
     */
    public MeasureScope scope() {
        ComposeHostView host = getOwner();
        Density density = host != null ? host.density : new Density(1f, 1f);
        MeasureScope scope = new MeasureScope(density, LayoutDirection.Ltr);
        scope.host = host;
        return scope;
    }

    public void setMeasurePolicy(NodeMeasurePolicy policy) {
        if (policy != measurePolicy) {
            measurePolicy = policy;
            invalidate();
        }
    }

    /** Sets the modifier: reuses the ModifierNode of an element of the same class at the same place. */
    public void setModifier(Modifier modifier) {
        this.modifier = modifier;
        List<Object> elements = new ArrayList<>();
        modifier.collect(elements);
        List<Object> old = items;
        List<Object> next = new ArrayList<>();
        for (int i = 0; i < elements.size(); i++) {
            Object element = elements.get(i);
            if (element instanceof ModifierNodeElement) {
                ModifierNodeElement nodeElement = (ModifierNodeElement) element;
                ModifierNode previous = i < old.size() && old.get(i) instanceof ModifierNode ? (ModifierNode) old.get(i) : null;
                Object previousElement = previous != null ? previous.layoutNode == this ? elementOf.get(previous) : null : null;
                ModifierNode node;
                if (previous != null && previousElement != null && previousElement.getClass() == element.getClass()) {
                    node = previous;
                    if (!previousElement.equals(element)) {
                        nodeElement.update(node);
                    }
                } else {
                    node = nodeElement.create();
                }
                elementOf.put(node, element);
                next.add(node);
            } else {
                next.add(element);
            }
        }
        for (Object item : old) {
            if (item instanceof ModifierNode && !next.contains(item)) {
                ModifierNode node = (ModifierNode) item;
                elementOf.remove(node);
                if (node.isAttached) {
                    node.isAttached = false;
                    node.onDetach();
                }
            }
        }
        ModifierNode previousNode = null;
        for (Object item : next) {
            if (item instanceof ModifierNode) {
                ModifierNode node = (ModifierNode) item;
                node.layoutNode = this;
                node.parent = previousNode;
                node.child = null;
                if (previousNode != null) {
                    previousNode.child = node;
                }
                previousNode = node;
                if (!node.isAttached) {
                    node.isAttached = true;
                    node.onAttach();
                }
            }
        }
        items = next;
        // The chain of boxes: each layout modifier wraps the next box inward; the other elements
        // decorate the box they are in.
        Coordinator first = new Coordinator(this);
        Coordinator current = first;
        Object data = null;
        for (Object item : next) {
            if (item instanceof Modifier.ParentData) {
                data = ((Modifier.ParentData) item).modifyParentData(data);
            }
            if (item instanceof LayoutModifierNode) {
                current.layout = (LayoutModifierNode) item;
                current.wrapped = new Coordinator(this);
                current = current.wrapped;
            } else {
                current.attached.add(item);
            }
        }
        parentData = data;
        first.x = outer.x;
        first.y = outer.y;
        outer = first;
        inner = current;
        if (parent != null) {
            int index = parent.children.indexOf(this);
            if (index >= 0) {
                parent.measurables.set(index, outer);
            }
        }
        invalidate();
    }

    private final Map<ModifierNode, Object> elementOf = new HashMap<>();

    public NodeMeasurePolicy getMeasurePolicy() {
        return measurePolicy;
    }

    /** This node (first) with the calculator its intrinsic sizes go through (second). */
    public TaggedHolder getIntrinsicsHolder() {
        if (intrinsicsHolder == null) {
            intrinsicsHolder = new TaggedHolder(this, measurer, (byte) 30);
        }
        return intrinsicsHolder;
    }

    public NodeVector children() {
        NodeVector vector = new NodeVector(children.toArray());
        vector.size = children.size();
        return vector;
    }

    /** The children in drawing order; this host has no z-index, so that is their own order. */
    public NodeVector getZSortedChildren() {
        return children();
    }

    /** The elements and modifier nodes of the modifier, outermost first. */
    public List<Object> getItems() {
        return items;
    }

    /** Measures this node under constraints and returns its outer box. */
    public MeasuredPlaceable measure(long constraints) {
        return outer.e(constraints);
    }

    /** Semantics properties of this node's own modifier. */
    public Map<String, Object> semantics() {
        Map<String, Object> properties = new HashMap<>();
        for (Object item : items) {
            if (item instanceof Modifier.Semantics) {
                ((Modifier.Semantics) item).addTo(properties);
            }
        }
        return properties;
    }

    /** Bounds of the outer box in the host view's pixels. */
    public RectF boundsInRoot() {
        float x = outer.x;
        float y = outer.y;
        for (LayoutNode node = parent; node != null; node = node.parent) {
            for (Coordinator c = node.outer; c != null; c = c.wrapped) {
                x += c.x;
                y += c.y;
            }
        }
        return new RectF(x, y, x + outer.width, y + outer.height);
    }

    /** Bounds of the innermost box (inside the layout modifiers) in the host view's pixels. */
    public RectF innerBoundsInRoot() {
        RectF bounds = boundsInRoot();
        float x = bounds.left;
        float y = bounds.top;
        for (Coordinator c = outer.wrapped; c != null; c = c.wrapped) {
            x += c.x;
            y += c.y;
        }
        return new RectF(x, y, x + inner.width, y + inner.height);
    }

    public void draw(Canvas canvas) {
        outer.draw(canvas);
    }

    /**
     * One box of a node: measured by its layout modifier around the next box inward, or, for the
     * innermost box, by the node's measure policy around the children. x, y is its place in the
     * space of the box (or parent node) around it.
     */
    public static final class Coordinator extends MeasuredPlaceable implements NodeMeasurable {
        public final LayoutNode layoutNode;
        public LayoutModifierNode layout;
        public Coordinator wrapped;
        public final List<Object> attached = new ArrayList<>();
        public int x;
        public int y;
        public MeasureResult result;

        Coordinator(LayoutNode layoutNode) {
            this.layoutNode = layoutNode;
        }

        /**
         * Compose throws IllegalStateException when a Measurable is measured more than once in one
         * measure pass; this stub has no such check, so a second call just measures again and
         * replaces result.
         */
        @Override
        public MeasuredPlaceable e(long constraints) {
            MeasureScope scope = layoutNode.scope();
            result = layout != null ? layout.e(scope, wrapped, constraints)
                    : layoutNode.measurePolicy.f(scope, layoutNode.measurables, constraints);
            sized(result.width, result.height);
            return this;
        }

        @Override
        public Object getParentData() {
            return layoutNode.parentData;
        }

        /**
         * The PlacementScope is always Ltr, so placeRelative never mirrors x, unlike Compose under
         * an Rtl layout direction.
         */
        @Override
        public void placeAt(int x, int y) {
            this.x = x;
            this.y = y;
            if (result != null && result.placement != null) {
                result.placement.invoke(new PlacementScope(LayoutDirection.Ltr));
            }
        }

        private int intrinsic(boolean height, boolean max, int other) {
            MeasureResult saved = result;
            int w = this.width;
            int h = this.height;
            MeasureScope scope = layoutNode.scope();
            int value;
            if (layout != null) {
                value = height ? (max ? layout.o(scope, wrapped, other) : layout.C(scope, wrapped, other))
                        : (max ? layout.f(scope, wrapped, other) : layout.T(scope, wrapped, other));
            } else {
                NodeMeasurePolicy policy = layoutNode.measurePolicy;
                List<NodeMeasurable> children = layoutNode.measurables;
                value = height ? (max ? policy.g(scope, children, other) : policy.a(scope, children, other))
                        : (max ? policy.i(scope, children, other) : policy.b(scope, children, other));
            }
            result = saved;
            sized(w, h);
            return value;
        }

        @Override
        public int b0(int width) {
            return intrinsic(true, false, width);
        }

        @Override
        public int O(int height) {
            return intrinsic(false, false, height);
        }

        @Override
        public int f(int width) {
            return intrinsic(true, true, width);
        }

        @Override
        public int Y(int height) {
            return intrinsic(false, true, height);
        }

        public void draw(Canvas canvas) {
            canvas.save();
            canvas.translate(x, y);
            drawFrom(canvas, 0);
            canvas.restore();
        }

        private void drawFrom(Canvas canvas, int index) {
            for (int i = index; i < attached.size(); i++) {
                Object item = attached.get(i);
                if (item instanceof Modifier.Draw) {
                    int next = i + 1;
                    ((Modifier.Draw) item).draw(canvas, width, height, layoutNode.scope().density, () -> drawFrom(canvas, next));
                    return;
                }
            }
            if (wrapped != null) {
                wrapped.draw(canvas);
            } else {
                for (LayoutNode child : layoutNode.children) {
                    child.draw(canvas);
                }
            }
        }
    }
}
