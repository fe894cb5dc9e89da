package unnamed;

/** Stands in for the UI toolkit's float rectangle (Rect) used by 2-D focus search and cursor bounds. */
public final class FocusRect {
	public final float left;
	public final float top;
	public final float right;
	public final float bottom;

	public FocusRect(float left, float top, float right, float bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	/** The same rect moved by dx, dy. */
	public FocusRect translate(float dx, float dy) {
		return new FocusRect(left + dx, top + dy, right + dx, bottom + dy);
	}
}
