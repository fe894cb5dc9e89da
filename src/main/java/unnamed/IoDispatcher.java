package unnamed;

public final class IoDispatcher extends TaskDispatcher {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    @Override
    public final void dispatch(ExecutionContext context, Runnable block) {
        // Both dispatch paths pass true as the second flag. Only dispatchYield sets the third
        // flag.
        SharedScheduler.INSTANCE.scheduler.dispatch(block, true, false);
    }

    @Override
    public final void dispatchYield(ExecutionContext context, Runnable block) {
        SharedScheduler.INSTANCE.scheduler.dispatch(block, true, true);
    }

    @Override
    public final TaskDispatcher limitedParallelism(int parallelism) {
        ArgChecks.checkParallelism(parallelism);
        // Requests at or above MAX_PARALLELISM get this dispatcher itself instead of the base
        // class result.
        return parallelism >= SchedulerConfig.MAX_PARALLELISM ? this : super.limitedParallelism(parallelism);
    }

    public final String toString() {
        return "Dispatchers.IO";
    }
}
