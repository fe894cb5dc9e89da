package unnamed;

/** Stands in for Compose's AccessibilityAction: a label and the action run when it is chosen. */
public final class LabeledAction {
    public final String label;
    public final ActionHandler action;

    public LabeledAction(String label, ActionHandler action) {
        this.label = label;
        this.action = action;
    }
}
