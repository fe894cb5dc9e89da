package unnamed;

// Waits for ActionHandler (claimed by screens2): move to stubs/ when it lands; ValueCombiner then compiles.
/** Stands in for Compose's AccessibilityAction: a label and the action run when it is chosen. */
public final class LabeledAction {
    public final String label;
    public final ActionHandler action;

    public LabeledAction(String label, ActionHandler action) {
        this.label = label;
        this.action = action;
    }
}
