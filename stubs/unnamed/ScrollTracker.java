package unnamed;

/**
 * Stands in for the remembered state of a settings list: its coroutine scope and the range of
 * items it last showed (startIndex to endIndex, -1 before any).
 */
public final class ScrollTracker {
    public final ComposeScope scope;
    public int startIndex;
    public int endIndex;

    public ScrollTracker(ComposeScope scope) {
        this.scope = scope;
    }
}
