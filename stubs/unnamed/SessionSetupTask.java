package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for camera-pipe-integration's merged suspend lambdas; kind 5 sets each counted surface
 * on its stream of the graph, giving false when the surface manager was stopped first.
 */
public final class SessionSetupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UseCaseState state;
    public final SurfaceManager manager;
    public final List surfaces;
    public final Map streams;
    public final CameraGraph graph;
    public final byte kind;

    public SessionSetupTask(UseCaseState state, SurfaceManager manager, List surfaces, Map streams, CameraGraph graph, Continuation continuation, byte kind) {
        super(2, continuation);
        this.state = state;
        this.manager = manager;
        this.surfaces = surfaces;
        this.streams = streams;
        this.graph = graph;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SessionSetupTask(state, manager, surfaces, streams, graph, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SessionSetupTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The kind field is never checked here, so every instance runs the kind 5 body, unlike the
     * lambdas this stands in for, which pick their body by kind.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        synchronized (manager.lock) {
            if (manager.stopSignal != null) {
                return Boolean.FALSE;
            }
        }
        for (Object surface : surfaces) {
            Object stream = streams.get(surface);
            if (stream != null) {
                graph.surfaces.put(stream, (SurfaceHandle) surface);
            }
        }
        return Boolean.TRUE;
    }
}
