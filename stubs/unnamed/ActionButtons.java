package unnamed;

/** Stands in for LazyColumn under the name ContentLambda2 uses; ListLayouts.lazyList is it (same arguments). */
public final class ActionButtons {
    private ActionButtons() {
    }

    public static void show(int changed, int defaults, Object state, Object verticalArrangement, Object horizontalAlignment,
            Object flingBehavior, Object content, Composer composer, Object reverse, Modifier modifier, Object contentPadding,
            boolean reverseLayout, boolean userScrollEnabled) {
        ListLayouts.lazyList(changed, defaults, state, verticalArrangement, horizontalAlignment, flingBehavior, content, composer,
                reverse, modifier, contentPadding, reverseLayout, userScrollEnabled);
    }
}
