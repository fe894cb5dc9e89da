package unnamed;

import java.util.List;

// Stands in for the listener group SuspendTask2 kind 1 hands one result to: each of actions in turn.
public final class ActionGroup {
    public final List actions;

    public ActionGroup(List actions) {
        this.actions = actions;
    }
}
