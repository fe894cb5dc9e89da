package unnamed;

/** A list item: its label and whether it is selected. */
public final class LabelItem {
    public final String label;
    public final boolean selected;

    public LabelItem(String label, boolean selected) {
        this.label = label;
        this.selected = selected;
    }
}
