package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Compose's focus search among the focus targets under a root: direction 1 next and 2
 * previous (tree order), 3 left, 4 right, 5 up, 6 down (the nearest target lying that way from rect).
 */
public final class FocusSearch {
    private FocusSearch() {
    }

    /** The attached focus targets of node and its descendants, in tree order. */
    public static void collect(LayoutNode node, List<FocusTarget> out) {
        // Unlike Compose, whose search skips targets whose focus properties forbid focus, this
        // stub collects every attached target regardless of canFocus.
        for (Object item : node.getItems()) {
            if (item instanceof FocusTarget && ((FocusTarget) item).isAttached) {
                out.add((FocusTarget) item);
            }
        }
        for (LayoutNode child : node.children) {
            collect(child, out);
        }
    }

    public static boolean search(int direction, SearchContext onFound, FocusTarget root, FocusCandidateBox rect) {
        List<FocusTarget> targets = new ArrayList<>();
        collect(root.layoutNode, targets);
        targets.remove(root);
        FocusTarget found = direction <= 2 ? inOrder(direction, targets, root) : nearest(direction, targets, rect);
        return found != null && Boolean.TRUE.equals(onFound.invoke(found));
    }

    private static FocusTarget inOrder(int direction, List<FocusTarget> targets, FocusTarget root) {
        if (targets.isEmpty()) {
            return null;
        }
        ComposeHostView host = root.layoutNode.getOwner();
        FocusTarget active = host != null ? host.focusManager.getActiveTarget() : null;
        int index = targets.indexOf(active);
        if (index < 0) {
            return direction == 1 ? targets.get(0) : targets.get(targets.size() - 1);
        }
        int next = direction == 1 ? index + 1 : index - 1;
        return next >= 0 && next < targets.size() ? targets.get(next) : null;
    }

    /**
     * Compose ranks candidates by beam overlap and weighted axis distance; this stub takes the
     * nearest centre, by squared distance, lying wholly past rect's edge.
     */
    private static FocusTarget nearest(int direction, List<FocusTarget> targets, FocusCandidateBox rect) {
        FocusTarget best = null;
        float bestDistance = Float.MAX_VALUE;
        float cx = (rect.left + rect.right) / 2;
        float cy = (rect.top + rect.bottom) / 2;
        for (FocusTarget target : targets) {
            FocusCandidateBox r = target.focusRect();
            boolean ahead;
            switch (direction) {
                case 3: ahead = r.right <= rect.left; break;
                case 4: ahead = r.left >= rect.right; break;
                case 5: ahead = r.bottom <= rect.top; break;
                default: ahead = r.top >= rect.bottom; break;
            }
            if (!ahead) {
                continue;
            }
            float dx = (r.left + r.right) / 2 - cx;
            float dy = (r.top + r.bottom) / 2 - cy;
            float distance = dx * dx + dy * dy;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = target;
            }
        }
        return best;
    }
}
