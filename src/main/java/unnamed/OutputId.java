/*
 * Names an output by its index: equality and hashing use the index alone, and toString hands it to
 * HashMath.format with the "Output-" text.
 */
package unnamed;

public final class OutputId {
	public final int index;

	public OutputId(int index) {
		this.index = index;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof OutputId && this.index == ((OutputId) obj).index;
	}

	@Override
	public int hashCode() {
		return Integer.hashCode(this.index);
	}

	@Override
	public String toString() {
        return HashMath.format(this.index,"Output-");
	}
}
