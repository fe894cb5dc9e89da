/*
 * Hosts a LayoutNode tree inside an Android ViewGroup. The composer edits the tree through the
 * NodeApplier methods, which move a current-node cursor down and up and reset it to the root after
 * each batch; onMeasure, onLayout and dispatchDraw then size, place and draw the root in pixels.
 * Touch, key and text input are routed by walking the nodes' semantics maps, and runs read or
 * press nodes through the same walk.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;

/**
 * Stands in for Compose's ComposeView (with its AndroidComposeView owner): the Android view that
 * holds the root LayoutNode. The composer builds the tree through it (it is the NodeApplier); it
 * measures, places and draws the tree in pixels from the display density, sends a tap to the
 * clickable node under it (a long press to its long-click handler), and lets a run read the nodes'
 * semantics (texts, click actions) and press a control by its text.
 */
public class ComposeHostView extends ViewGroup implements NodeApplier, FocusHost {
    public final LayoutNode root = new LayoutNode();
    public final Density density;
    public final FocusManager focusManager = new FocusManager(this);
    private LayoutNode current = root;
    private Object content;
    private CompositionRoot composition;
    private Object parentCompositionContext;
    private LayoutNode pressed;
    private LayoutNode textFocus;
    private boolean longPressed;
    private final Runnable longPress = () -> {
        longPressed = true;
        if (pressed != null) {
            Object handler = pressed.semantics().get(LayoutNode.ON_LONG_CLICK);
            if (handler instanceof Function0) {
                ((Function0) handler).invoke();
            }
        }
    };

    public ComposeHostView(Context context) {
        super(context);
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = new Density(metrics.density, context.getResources().getConfiguration().fontScale);
        root.owner = this;
        setWillNotDraw(false);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /**
     * The parent is only stored, and nothing here reads it again, unlike Compose, which composes
     * under the given parent context.
     */
    public void setParentCompositionContext(Object parent) {
        parentCompositionContext = parent;
    }

    /** Composes content into this view's root node (again, when called a second time). */
    public void setContent(ComposableBlock content) {
        this.content = content;
        if (composition == null) {
            composition = new CompositionRoot(this, getContext(), null, CompositionLocals.DENSITY.provides(density));
        }
        composition.setContent(content);
    }

    public void disposeComposition() {
        if (composition != null) {
            composition.dispose();
            composition = null;
        }
    }

    public Object getContent() {
        return content;
    }

    // NodeApplier: the composer's changes to the node tree.

    @Override
    public Object getCurrent() {
        return current;
    }

    @Override
    public void down(Object node) {
        current = (LayoutNode) node;
    }

    @Override
    public void up() {
        current = current.parent != null ? current.parent : root;
    }

    @Override
    public void insert(int index, Object node) {
        current.insertAt(index, (LayoutNode) node);
    }

    @Override
    public void remove(int index, int count) {
        current.removeAt(index, count);
    }

    @Override
    public void move(int from, int to, int count) {
        current.move(from, to, count);
    }

    @Override
    public void onEndChanges() {
        current = root;
        requestLayout();
        invalidate();
    }

    // Layout and drawing.

    private static int[] range(int spec) {
        int size = MeasureSpec.getSize(spec);
        switch (MeasureSpec.getMode(spec)) {
            case MeasureSpec.EXACTLY:
                return new int[]{size, size};
            case MeasureSpec.AT_MOST:
                return new int[]{0, size};
            default:
                return new int[]{0, Integer.MAX_VALUE};
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] w = range(widthMeasureSpec);
        int[] h = range(heightMeasureSpec);
        MeasuredPlaceable placeable = root.measure(ConstraintsFactory.h(w[0], w[1], h[0], h[1]));
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(placeable.width, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(placeable.height, MeasureSpec.AT_MOST));
        }
        setMeasuredDimension(placeable.width, placeable.height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        root.outer.placeAt(0, 0);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getTag(R_TAG_PLACED) == null) {
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
            }
        }
    }

    /** Tag set on an embedded Android view that its layout node places itself. */
    public static final int R_TAG_PLACED = 0x7f0f0001;

    @Override
    protected void dispatchDraw(Canvas canvas) {
        root.draw(canvas);
        super.dispatchDraw(canvas);
    }

    // Input.

    /** The last node in drawing order under x, y that has an enabled click handler. */
    public LayoutNode clickableAt(float x, float y) {
        LayoutNode[] found = new LayoutNode[1];
        visit(root, node -> {
            Map<String, Object> semantics = node.semantics();
            if (semantics.get(LayoutNode.ON_CLICK) != null && !Boolean.FALSE.equals(semantics.get(LayoutNode.ENABLED))
                    && node.boundsInRoot().contains(x, y)) {
                found[0] = node;
            }
        });
        return found[0];
    }

    /**
     * The touch goes to the last clickable node whose bounds hold the point, and its ON_CLICK runs
     * on release; Compose instead passes pointer events to the pointer input modifiers of the
     * nodes under the finger.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressed = clickableAt(event.getX(), event.getY());
                longPressed = false;
                if (pressed != null && pressed.semantics().get(LayoutNode.ON_LONG_CLICK) != null) {
                    postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                }
                return pressed != null || fieldAt(event.getX(), event.getY()) != null;
            case MotionEvent.ACTION_UP:
                removeCallbacks(longPress);
                LayoutNode field = fieldAt(event.getX(), event.getY());
                if (field != null) {
                    textFocus = field;
                }
                if (pressed != null && !longPressed && pressed.boundsInRoot().contains(event.getX(), event.getY())) {
                    click(pressed, LayoutNode.ON_CLICK);
                }
                pressed = null;
                return true;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPress);
                pressed = null;
                return true;
            default:
                return pressed != null;
        }
    }

    /** The last text field (a node with a "setText" action) under x, y. */
    private LayoutNode fieldAt(float x, float y) {
        LayoutNode[] found = new LayoutNode[1];
        visit(root, node -> {
            if (node.semantics().get(SET_TEXT) != null && node.boundsInRoot().contains(x, y)) {
                found[0] = node;
            }
        });
        return found[0];
    }

    private static final String SET_TEXT = "setText";

    /** Types text into the field last tapped, or else the first field: the field's text becomes text. */
    public boolean typeText(String text) {
        LayoutNode field = textFocus != null && textFocus.isAttached() ? textFocus : null;
        if (field == null) {
            LayoutNode[] first = new LayoutNode[1];
            visit(root, node -> {
                if (first[0] == null && node.semantics().get(SET_TEXT) != null) {
                    first[0] = node;
                }
            });
            field = first[0];
        }
        Object setText = field != null ? field.semantics().get(SET_TEXT) : null;
        if (setText instanceof kotlin.jvm.functions.Function1) {
            textFocus = field;
            ((kotlin.jvm.functions.Function1) setText).invoke(text);
            return true;
        }
        return false;
    }

    private static boolean click(LayoutNode node, String action) {
        for (LayoutNode n = node; n != null; n = n.parent) {
            Map<String, Object> semantics = n.semantics();
            Object handler = semantics.get(action);
            if (handler instanceof Function0 && !Boolean.FALSE.equals(semantics.get(LayoutNode.ENABLED))) {
                ((Function0) handler).invoke();
                return true;
            }
        }
        return false;
    }

    // Focus.

    @Override
    public FocusManager getFocusOwner() {
        return focusManager;
    }

    /** Tab and Shift-Tab move the focus forward and back, the arrow keys move it that way. */
    @Override
    public boolean dispatchKeyEvent(android.view.KeyEvent event) {
        if (event.getAction() == android.view.KeyEvent.ACTION_DOWN) {
            int direction = 0;
            switch (event.getKeyCode()) {
                case android.view.KeyEvent.KEYCODE_TAB: direction = event.isShiftPressed() ? 2 : 1; break;
                case android.view.KeyEvent.KEYCODE_DPAD_LEFT: direction = 3; break;
                case android.view.KeyEvent.KEYCODE_DPAD_RIGHT: direction = 4; break;
                case android.view.KeyEvent.KEYCODE_DPAD_UP: direction = 5; break;
                case android.view.KeyEvent.KEYCODE_DPAD_DOWN: direction = 6; break;
                default: break;
            }
            if (direction != 0 && focusManager.moveFocus(direction)) {
                return true;
            }
            // Enter is the focused field's IME action
            Object ime = textFocus != null && textFocus.isAttached() ? textFocus.semantics().get(TextFields.IME_ACTION) : null;
            if (event.getKeyCode() == android.view.KeyEvent.KEYCODE_ENTER && ime instanceof kotlin.jvm.functions.Function0) {
                ((kotlin.jvm.functions.Function0) ime).invoke();
                return true;
            }
            // A printable key is appended to the end of the focused field's text through its
            // setText action, with no cursor or selection, unlike Compose's text fields, which
            // edit at the selection.
            int c = event.getUnicodeChar();
            if (c != 0 && textFocus != null && textFocus.isAttached()) {
                Object current = textFocus.semantics().get(LayoutNode.TEXT);
                return typeText((current != null ? current.toString() : "") + (char) c);
            }
        }
        return super.dispatchKeyEvent(event);
    }

    // Semantics, for runs: read the screen and press a control by its text.

    private interface Visitor {
        void visit(LayoutNode node);
    }

    private static void visit(LayoutNode node, Visitor visitor) {
        visitor.visit(node);
        for (LayoutNode child : node.children) {
            visit(child, visitor);
        }
    }

    private static String label(Map<String, Object> semantics) {
        Object text = semantics.get(LayoutNode.TEXT);
        if (text == null) {
            text = semantics.get(LayoutNode.CONTENT_DESCRIPTION);
        }
        return text != null ? text.toString() : null;
    }

    /** The texts (and content descriptions) of the nodes, in tree order. */
    public List<String> getTexts() {
        List<String> texts = new ArrayList<>();
        visit(root, node -> {
            String label = label(node.semantics());
            if (label != null) {
                texts.add(label);
            }
        });
        return texts;
    }

    /** One line per node with semantics: its text, click action, enabled and toggle state, bounds. */
    public String describe() {
        StringBuilder out = new StringBuilder();
        visit(root, node -> {
            Map<String, Object> semantics = node.semantics();
            if (semantics.isEmpty()) {
                return;
            }
            int depth = 0;
            for (LayoutNode n = node.parent; n != null; n = n.parent) {
                depth++;
            }
            for (int i = 0; i < depth; i++) {
                out.append(' ');
            }
            String label = label(semantics);
            out.append(label != null ? '"' + label + '"' : "-");
            if (semantics.containsKey(LayoutNode.ON_CLICK)) {
                out.append(" [click]");
            }
            if (semantics.containsKey(LayoutNode.ON_LONG_CLICK)) {
                out.append(" [long-click]");
            }
            if (Boolean.FALSE.equals(semantics.get(LayoutNode.ENABLED))) {
                out.append(" [disabled]");
            }
            if (semantics.containsKey(LayoutNode.TOGGLE)) {
                out.append(" [toggle=").append(semantics.get(LayoutNode.TOGGLE)).append(']');
            }
            RectF bounds = node.boundsInRoot();
            out.append(' ').append(bounds.toShortString()).append('\n');
        });
        return out.toString();
    }

    /** The first node whose text is text, or else the first whose text contains it. */
    public LayoutNode findNode(String text) {
        LayoutNode[] found = new LayoutNode[2];
        visit(root, node -> {
            String label = label(node.semantics());
            if (label != null && found[0] == null && label.equals(text)) {
                found[0] = node;
            }
            if (label != null && found[1] == null && label.contains(text)) {
                found[1] = node;
            }
        });
        return found[0] != null ? found[0] : found[1];
    }

    /** Presses the control showing text (the node or its nearest clickable ancestor). */
    public boolean performClick(String text) {
        LayoutNode node = findNode(text);
        return node != null && click(node, LayoutNode.ON_CLICK);
    }

    public boolean performLongClick(String text) {
        LayoutNode node = findNode(text);
        return node != null && click(node, LayoutNode.ON_LONG_CLICK);
    }
}
