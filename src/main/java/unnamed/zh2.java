package unnamed;

/** A list item: its label (a) and whether it is selected (b). */
public final class zh2 {
    public final String a;
    public final boolean b;

    public zh2(String label, boolean selected) {
        this.a = label;
        this.b = selected;
    }
}
