package unnamed;

/** An entry whose label becomes an item of the view model's list. */
public final class LabelEntry {
    public final String label;

    public LabelEntry(String label) {
        this.label = label;
    }
}
