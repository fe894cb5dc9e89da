package unnamed;

// Stand-in for DeleteSurroundingTextCommand: delete lengthBefore chars before the selection and lengthAfter after it.
public final class DeleteRange implements BufferEdit {
    public final int lengthBefore;
    public final int lengthAfter;

    /**
     * Negative lengths are not rejected here, unlike Compose, whose command throws
     * IllegalArgumentException when either length is below zero.
     */
    public DeleteRange(int lengthBefore, int lengthAfter) {
        this.lengthBefore = lengthBefore;
        this.lengthAfter = lengthAfter;
    }

    public void applyTo(SourceBuffer buffer) {
        int end = Math.max(buffer.primary, buffer.secondary);
        int start = Math.min(buffer.primary, buffer.secondary);
        int afterEnd = Math.min(buffer.content.length(), end + lengthAfter);
        buffer.content.replace(end, afterEnd, "");
        int beforeStart = Math.max(0, start - lengthBefore);
        buffer.content.replace(beforeStart, start, "");
        buffer.primary = beforeStart;
        buffer.secondary = beforeStart + (end - start);
    }

    public String toString() {
        return "DeleteSurroundingTextCommand(lengthBeforeCursor=" + lengthBefore + ", lengthAfterCursor=" + lengthAfter + ')';
    }
}
