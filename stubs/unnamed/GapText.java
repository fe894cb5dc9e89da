package unnamed;

// Stand-in for the gap buffer of the editing buffer; a StringBuilder does the same job plainly.
public final class GapText {
    private final StringBuilder text;

    public GapText(String text) {
        this.text = new StringBuilder(text);
    }

    public int length() {
        return text.length();
    }

    public void replace(int start, int end, String replacement) {
        text.replace(start, end, replacement);
    }

    public String toString() {
        return text.toString();
    }
}
