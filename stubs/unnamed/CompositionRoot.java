package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Stands in for Compose's Recomposer with its Composition: what a host view uses to show composable
 * content. setContent composes the content into the applier's root node at once; a state write
 * invalidates the scopes that read it and they run again in one pass posted to the main looper;
 * dispose removes everything and cancels the effects' coroutines. The host provides the locals it
 * owns (density, ...); the context, its resources and the saveable-state registry are provided
 * here. The host keeps saveState() in its saved instance state and gives it back as restored.
 */
public final class CompositionRoot {
    static final ThreadLocal<Composer> ACTIVE = new ThreadLocal<>();

    final Handler handler = new Handler(Looper.getMainLooper());
    final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
    final Composer composer;
    final NodeApplier applier;
    final CompositionLocalMap locals;
    final StateProvider registry;
    private final ArrayList<RecomposeScope> pending = new ArrayList<>();
    private boolean posted;
    private boolean disposed;
    private kotlin.jvm.functions.Function2 content;

    public CompositionRoot(NodeApplier applier, Context context, Map restored, ProvidedValue... values) {
        this.applier = applier;
        this.registry = new StateProvider(restored, ValueSavers::canBeSavedToBundle);
        this.composer = new Composer(this, applier, scope.getCoroutineContext());
        CompositionLocalMap map = CompositionLocalMap.EMPTY.plus(new ProvidedValue[]{
                AndroidLocals.LOCAL_CONTEXT.provides(context),
                AndroidLocals.LOCAL_RESOURCES.provides(context.getResources()),
                ValueSavers.BUNDLE.provides(registry)});
        this.locals = map.plus(values);
    }

    public void setContent(kotlin.jvm.functions.Function2 content) {
        boolean force = this.content != null;
        this.content = content;
        pass(() -> composer.composeRoot(content, locals, force));
    }

    /** The values of every rememberSaveable in the composition, by key. */
    public Map saveState() {
        return registry.performSave();
    }

    public void dispose() {
        if (!disposed) {
            disposed = true;
            pass(composer::disposeAll);
            CoroutineScopeKt.cancel(scope, null);
        }
    }

    void schedule(RecomposeScope s) {
        synchronized (pending) {
            pending.add(s);
            if (posted) {
                return;
            }
            posted = true;
        }
        handler.post(this::runPending);
    }

    private void runPending() {
        ArrayList<RecomposeScope> list;
        synchronized (pending) {
            posted = false;
            list = new ArrayList<>(pending);
            pending.clear();
        }
        if (disposed) {
            return;
        }
        Collections.sort(list, Comparator.comparingInt(RecomposeScope::depth));
        pass(() -> {
            for (RecomposeScope s : list) {
                if (s.invalid && !s.released) {
                    composer.recompose(s);
                }
            }
        });
    }

    private void pass(Runnable work) {
        Composer previous = ACTIVE.get();
        ACTIVE.set(composer);
        try {
            work.run();
        } finally {
            ACTIVE.set(previous);
        }
        composer.dispatchObservers();
        applier.onEndChanges();
    }
}
