package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for a grab-bag of library statics under one name: the coroutines internals' "no value"
 * marker (SENTINEL), a scrolling list of settings (ScrollableContent, a lazy column) and Compose's
 * searchBeyondBounds for focus search.
 */
public final class CoroutineRunner {
    public static final Object SENTINEL = new Object() {
        @Override
        public String toString() {
            return "NO_VALUE";
        }
    };

    private CoroutineRunner() {
    }

    /**
     * A lazy column whose items content adds (content runs on the list builder); the two callbacks
     * and state are kept by the caller.
     */
    public static void ScrollableContent(Function1 onStart, Modifier modifier, Function1 onEnd, Object state, Function1 content,
            Composer composer, int changed) {
        ListLayouts.lazyList(changed, 0, state, null, null, null, content, composer, null, modifier, null, false, true);
    }

    /**
     * Asks the lazy layouts around node to lay out more items in direction and runs block until it
     * answers. This host has no such layouts (all items are always laid out), so there is nothing
     * beyond the bounds and the answer is null.
     */
    public static Object searchBeyondBounds(FocusTargetNode node, int direction, Function1 block) {
        return null;
    }
}
