package unnamed;

/** An entry whose label (a) becomes an item of the view model's list. */
public final class wh2 {
    public final String a;

    public wh2(String label) {
        this.a = label;
    }
}
