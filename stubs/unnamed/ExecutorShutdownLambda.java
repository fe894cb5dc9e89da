package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Stands in for camera-pipe's merged release lambdas; kind 28 shuts down a camera executor. */
public final class ExecutorShutdownLambda implements Function0 {
    public final Executor executor;
    public final byte kind;

    public ExecutorShutdownLambda(Executor executor, byte kind) {
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ((ExecutorService) executor).shutdown();
        return Unit.INSTANCE;
    }
}
