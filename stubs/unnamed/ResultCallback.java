package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletableDeferred;

/**
 * Stands in for Compose merged lambdas by kind. 22: WrappedComposition's content once the view is
 * ready: the first time it observes the view's lifecycle (whose ON_CREATE sets the content again),
 * then, while the lifecycle is at least created, the view composes the content. 8: a 3A update of
 * State3AControl finished: its waiting signals complete (or fail with its error) and leave
 * the camera's list.
 */
public final class ResultCallback implements Function1 {
    public final Object owner;
    public final Object arg;
    public final byte kind;

    public ResultCallback(Object owner, Object arg, byte kind) {
        this.owner = owner;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 22: {
                WrappedCompositionHolder holder = (WrappedCompositionHolder) owner;
                LifecycleCopy lifecycle = (LifecycleCopy) value;
                if (!holder.disposed) {
                    holder.content = (d30) arg;
                    if (holder.lifecycle == null) {
                        holder.lifecycle = lifecycle;
                        lifecycle.a(holder);
                    } else if (lifecycle.i.compareTo(LifecycleState.CREATED) >= 0) {
                        holder.view.setContent(new ComposableBlock(-2000640158, true, holder.content));
                    }
                }
                return Unit.INSTANCE;
            }
            case 8: {
                List pending = (List) owner;
                State3AControl camera = (State3AControl) arg;
                Throwable failure = (Throwable) value;
                for (Object signal : pending) {
                    if (failure == null) {
                        ((CompletableDeferred) signal).complete(Unit.INSTANCE);
                    } else {
                        ((CompletableDeferred) signal).completeExceptionally(failure);
                    }
                }
                synchronized (camera.d) {
                    camera.f.removeAll(pending);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
