package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for a grab-bag of library statics under one name: the coroutines internals' "no value"
 * marker (SENTINEL), a scrolling list of settings (ScrollableContent, a lazy column) and Compose's
 * searchBeyondBounds for focus search; and the emoji font status once its load failed (FAILED).
 */
public final class CoroutineRunner {
    public static final Object SENTINEL = new Object() {
        @Override
        public String toString() {
            return "NO_VALUE";
        }
    };

    /** Compose's emoji status after a failed load: text falls back to the platform's emoji. */
    public static final BooleanResult FAILED = new BooleanResult(false);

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

    /** CoroutineScope(context): a scope with its own job. */
    public static PluginScope create(CoroutineContext context) {
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(context);
        return scope::getCoroutineContext;
    }

    /** scope.cancel(cause). */
    public static void dispose(PluginScope scope, java.util.concurrent.CancellationException cause) {
        CoroutineScopeKt.cancel(scope, cause);
    }

    /** The content of the settings list's last item: its label. */
    public static final kotlin.jvm.functions.Function2 itemContent = (composer, changed) -> {
        Texts.text(ComposeStrings.stringResource(com.alriria.messages.R.string.settings, (Composer) composer), null, Color.UNSPECIFIED, 0L, null, 0L, null, 0L, 0, true, 0, 0, null, (Composer) composer, 0, 0, 0x7FFFE);
        return kotlin.Unit.INSTANCE;
    };
}
