package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stands in for Compose's FocusOwner: the focused target of a host view and moving the focus (g is moveFocus). */
public final class FocusManager implements FocusOwnerImpl {
    private final ComposeHostView host;
    private FocusTarget active;

    public FocusManager(ComposeHostView host) {
        this.host = host;
    }

    public FocusTarget getActiveTarget() {
        return active;
    }

    public void focus(FocusTarget target) {
        if (active != null) {
            active.focusState = FocusState.Inactive;
        }
        active = target;
        if (target != null) {
            target.focusState = FocusState.Active;
        }
        host.invalidate();
    }

    public void clear() {
        focus(null);
    }

    @Override
    public boolean g(int direction, boolean force) {
        return moveFocus(direction);
    }

    /** Moves the focus in direction (see FocusSearch); false when no target lies that way. */
    public boolean moveFocus(int direction) {
        List<FocusTarget> all = new ArrayList<>();
        FocusSearch.collect(host.root, all);
        if (all.isEmpty()) {
            return false;
        }
        FocusTarget root = new FocusTargetNode();
        root.layoutNode = host.root;
        FocusCandidateBox rect = active != null ? active.focusRect() : new FocusCandidateBox(0f, 0f, 0f, 0f);
        return FocusSearch.search(direction, found -> {
            focus((FocusTarget) found);
            return Boolean.TRUE;
        }, root, rect);
    }
}
