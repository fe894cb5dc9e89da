package unnamed;

// Stand-in for Material3's TextFieldColors, kept in the order of its copy(): text (focused, unfocused,
// disabled, error), container (4), cursor, error cursor, selection colours, indicator (4), leading icon (4),
// trailing icon (4), label (4), placeholder (4), supporting text (4), prefix (4), suffix (4).
public final class TextFieldColors {
    public final long[] colors;
    public final TextSelectionColors selectionColors;

    public TextFieldColors(long[] colors, TextSelectionColors selectionColors) {
        this.colors = colors;
        this.selectionColors = selectionColors;
    }

    public long textColor() {
        return colors[1];
    }

    public long containerColor() {
        return colors[5];
    }

    public long cursorColor() {
        return colors[8];
    }

    public long indicatorColor() {
        return colors[11];
    }

    public long labelColor() {
        return colors[23];
    }

    public long placeholderColor() {
        return colors[27];
    }

    /** copy(): an unspecified colour (or null selection colours) keeps this one's. */
    public TextFieldColors copy(long c0, long c1, long c2, long c3, long c4, long c5, long c6, long c7, long c8, long c9,
            TextSelectionColors selection, long c10, long c11, long c12, long c13, long c14, long c15, long c16, long c17,
            long c18, long c19, long c20, long c21, long c22, long c23, long c24, long c25, long c26, long c27, long c28,
            long c29, long c30, long c31, long c32, long c33, long c34, long c35, long c36, long c37, long c38, long c39,
            long c40, long c41) {
        long[] given = {c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15, c16, c17, c18, c19, c20,
                c21, c22, c23, c24, c25, c26, c27, c28, c29, c30, c31, c32, c33, c34, c35, c36, c37, c38, c39, c40, c41};
        long[] next = new long[colors.length];
        for (int i = 0; i < next.length; i++) {
            next[i] = given[i] != Color.UNSPECIFIED ? given[i] : colors[i];
        }
        return new TextFieldColors(next, selection != null ? selection : selectionColors);
    }
}
