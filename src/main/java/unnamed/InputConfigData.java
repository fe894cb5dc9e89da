/*
 * Immutable value holding a width, a height and a format, compared field by field.
 */
package unnamed;

public final class InputConfigData {
    public final int width;
    public final int height;
    public final int format;

    public InputConfigData(int width, int height, int format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    @Override
    public final boolean equals(Object other) {
        // A check against the same reference returns early; otherwise width, height and format
        // must each match in turn.
        if (this == other) {
            return true;
        }
        if (!(other instanceof InputConfigData)) {
            return false;
        }
        InputConfigData config = (InputConfigData) other;
        if (this.width != config.width) {
            return false;
        }
        if (this.height != config.height) {
            return false;
        }
        return this.format == config.format;
    }

    @Override
    public final int hashCode() {
        // Mixes in width, then height, then adds format. Since equals compares the same three
        // fields, equal configs always hash the same.
        return Integer.hashCode(this.format) + HashUtils.mixInt(this.height, Integer.hashCode(this.width) * 31, 31);
    }

    @Override
    public final String toString() {
        return "InputConfigData(width=" + this.width + ", height=" + this.height + ", format=" + this.format + ")";
    }
}
