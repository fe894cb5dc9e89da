package unnamed;

import android.view.WindowInsets;
import java.util.Locale;

/** Stands in for a holder of Compose UI helpers (geometry, window insets, text case, focus search, Canvas). */
public final class UiHelpers {
    public static final int STATUS_BARS = WindowInsets.Type.statusBars();
    public static final int NAVIGATION_BARS = WindowInsets.Type.navigationBars();
    public static final int IME = WindowInsets.Type.ime();

    private UiHelpers() {
    }

    /** The centre of a size (two floats packed), as an offset. */
    public static long centerOf(long size) {
        return NodeDrawScope.pack(Float.intBitsToFloat((int) (size >> 32)) / 2f, Float.intBitsToFloat((int) size) / 2f);
    }

    /** Pads modifier by the window insets of the given types (STATUS_BARS, NAVIGATION_BARS, IME). */
    public static Modifier windowInsetsPadding(Modifier modifier, int types) {
        return modifier.then(new InsetsPadding(types));
    }

    /** Pads all four sides by dp. */
    public static Modifier padding(Modifier modifier, float dp) {
        return modifier.then(new Paddings(dp, dp, dp, dp));
    }

    /** A label: text in the default text style, every other argument left at its default. */
    public static void labelText(String text, Modifier modifier, Composer composer, int changed) {
        Texts.text(text, modifier, Color.UNSPECIFIED, 0L, null, 0L, null, 0L, 0, true, 0, 0, null, composer, changed, 0, 0x7FFFC);
    }

    /** The title case of a character under the locale's rules, as a string. */
    public static String titlecase(char c, Locale locale) {
        String upper = String.valueOf(c).toUpperCase(locale);
        if (upper.length() > 1) {
            return upper.charAt(0) + upper.substring(1).toLowerCase(locale);
        }
        return String.valueOf(Character.toTitleCase(c));
    }

    /** The focus target under node that holds or leads to the focus, or null when none does. */
    public static FocusTargetNode activeChild(FocusTargetNode node) {
        java.util.List<FocusTarget> targets = new java.util.ArrayList<>();
        FocusSearch.collect(node.layoutNode, targets);
        for (FocusTarget target : targets) {
            if (target != node && target instanceof FocusTargetNode && target.getFocusState() != FocusState.Inactive) {
                return (FocusTargetNode) target;
            }
        }
        return null;
    }

    /** The focused target at or below node, following the active children; null when none is. */
    public static FocusTargetNode findActiveFocusNode(FocusTargetNode node) {
        FocusState state = node.getFocusState();
        if (state == FocusState.Active || state == FocusState.Captured) {
            return node;
        }
        FocusTargetNode child = state == FocusState.ActiveParent ? activeChild(node) : null;
        return child != null ? findActiveFocusNode(child) : null;
    }

    /** The target's bounds in the host view's pixels. */
    public static FocusRect focusRect(FocusTargetNode node) {
        FocusCandidateBox box = node.focusRect();
        return new FocusRect(box.left, box.top, box.right, box.bottom);
    }

    /** A target can be found by a search while it is attached to a laid-out node of a host. */
    public static boolean isEligibleForFocusSearch(FocusTargetNode node) {
        return node.isAttached && node.layoutNode != null && node.layoutNode.isAttached() && !node.layoutNode.isDeactivated;
    }

    /** Canvas: an empty box sized by modifier whose background onDraw draws on a DrawScope. */
    public static void drawCanvas(int changed, kotlin.jvm.functions.Function1 onDraw, Composer composer, Modifier modifier) {
        Boxes.box(modifier.then((Modifier.Draw & Modifier) (canvas, width, height, density, content) -> {
            onDraw.invoke(new NodeDrawScope(canvas, width, height, density, LayoutDirection.Ltr));
            content.run();
        }), composer, changed);
    }
}
