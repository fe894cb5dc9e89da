package unnamed;

/** Stands in for Compose's Dp, boxed: a length in dp. */
public final class FloatHolder {
    public final float value;

    public FloatHolder(float value) {
        this.value = value;
    }

    public boolean equals(Object other) {
        return other instanceof FloatHolder && Float.compare(((FloatHolder) other).value, value) == 0;
    }

    public int hashCode() {
        return Float.hashCode(value);
    }

    public String toString() {
        return value + ".dp";
    }
}
