package unnamed;

/** Stands in for Compose's geometry Rect: left, top, right and bottom in pixels. */
public final class FocusCandidateBox {
    public static final FocusCandidateBox EMPTY = new FocusCandidateBox(0f, 0f, 0f, 0f);
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public FocusCandidateBox(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public boolean equals(Object other) {
        if (!(other instanceof FocusCandidateBox)) {
            return false;
        }
        FocusCandidateBox r = (FocusCandidateBox) other;
        return r.left == left && r.top == top && r.right == right && r.bottom == bottom;
    }

    public int hashCode() {
        return ((Float.hashCode(left) * 31 + Float.hashCode(top)) * 31 + Float.hashCode(right)) * 31 + Float.hashCode(bottom);
    }

    /**
     * Compose prints Rect.fromLTRB with one decimal place per edge; this stub prints Rect( and
     * full floats.
     */
    public String toString() {
        return "Rect(" + left + ", " + top + ", " + right + ", " + bottom + ")";
    }
}
