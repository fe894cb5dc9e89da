package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands in for Compose's Arrangement constants, materializeModifier and clickable modifiers. */
public final class Layouts {
    public static final HorizontalArrangement START = new HorizontalArrangement(0, 0f);
    public static final HorizontalArrangement END = new HorizontalArrangement(1, 0f);
    public static final HorizontalArrangement CENTER = new HorizontalArrangement(2, 0f);
    public static final HorizontalArrangement SPACE_BETWEEN = new HorizontalArrangement(3, 0f);
    public static final VerticalArrangement TOP = new VerticalArrangement(0, 0f);
    public static final VerticalArrangement BOTTOM = new VerticalArrangement(1, 0f);
    public static final VerticalArrangement CENTER_VERTICALLY = new VerticalArrangement(2, 0f);

    private Layouts() {
    }

    /** The modifiers here hold no composed parts, so materializing returns the modifier as it is. */
    public static Modifier materializeModifier(Object composer, Modifier modifier) {
        return modifier;
    }

    /** combinedClickable: onClick on a tap, onLongClick (labelled longClickLabel) on a long press. */
    public static Modifier combinedClickable(Modifier modifier, Role role, String longClickLabel, Function0 onLongClick,
            Function0 onClick, int mask) {
        return modifier.then(new ClickableElement(true, role, null, onClick, longClickLabel, onLongClick));
    }

    public static Modifier clickable(Modifier modifier, boolean enabled, Role role, Function0 onClick) {
        return modifier.then(new ClickableElement(enabled, role, null, onClick, null, null));
    }

    public static Modifier semantics(Modifier modifier, String key, Object value) {
        return modifier.then(new SemanticsElement(key, value));
    }

    public static Modifier testTag(Modifier modifier, String tag) {
        return modifier.then(new SemanticsElement(LayoutNode.TEST_TAG, tag));
    }

    /** BoxScope.align: this child's own alignment in its box. */
    public static Modifier align(Alignment alignment) {
        return new BoxAlign(alignment);
    }

    public static HorizontalArrangement spacedBy(float spacing) {
        return new HorizontalArrangement(6, spacing);
    }

    public static VerticalArrangement spacedByVertically(float spacing) {
        return new VerticalArrangement(6, spacing);
    }
}
