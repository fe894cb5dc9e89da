package unnamed;

import android.text.Layout;

/** Stands in for Compose's MultiParagraph over a laid-out text: d the line of an offset, f its top, b its bottom. */
public final class MultiParagraph {
    public final Layout layout;

    public MultiParagraph(Layout layout) {
        this.layout = layout;
    }

    public int d(int offset) {
        return layout.getLineForOffset(offset);
    }

    public float f(int line) {
        return layout.getLineTop(line);
    }

    public float b(int line) {
        return layout.getLineBottom(line);
    }
}
