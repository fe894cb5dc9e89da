/*
 * Holds integer counters and a connected flag for one state owner, and passes itself to a Producer
 * that drives a StateCollector and to two LazyFlow-backed flows whose current values answer
 * isConnected and isActive. The scrolling calls, collect and adjust, go straight to the collector,
 * and isCollecting reports the collector's state.
 */
package unnamed;


import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ConnectionStateHolder implements ScrollableState {
    public static final BigTextData SAVER;
    public final Counter capacity;
    public final StateCollector collector;
    public final Counter limit;
    public float scale;
    public final ListenerList listeners;
    public final Counter activeCount;
    public final StateFlow activeFlow;
    public final Counter pendingCount;
    public final FlagState connectedState;
    public final StateFlow connectedFlow;

    static {
        AnnotatedStringSaver stringSaver = new AnnotatedStringSaver((byte) 19);
        SaverInitB saverInit = new SaverInitB((byte) 29);
        SAVER = new BigTextData(stringSaver, saverInit, (byte) 13);
    }

    public ConnectionStateHolder(int initial) {
        this.capacity = new Counter(initial);
        this.pendingCount = new Counter(0);
        this.activeCount = new Counter(0);
        this.connectedState = AppUtils.wrapValue(Boolean.FALSE);
        this.listeners = new ListenerList();
        // The limit starts unbounded at Integer.MAX_VALUE; scale is never set here, so it starts
        // at 0.0F.
        this.limit = new Counter(Integer.MAX_VALUE);
        // this is handed to the producer and the flows only after every counter, the flag and the
        // listener list are assigned.
        Producer producer = new Producer(this, (byte) 22);
        this.collector = new StateCollector(producer);
        this.connectedFlow = FlowBuilders.emit(new LazyFlow(this, (byte) 0));
        this.activeFlow = FlowBuilders.emit(new LazyFlow(this, (byte) 1));
    }

    @Override
    public final boolean isActive() {
        return (Boolean)this.activeFlow.getValue();
    }

    @Override
    public final boolean isCollecting() {
        return this.collector.isCollecting();
    }

    @Override
    public final boolean isConnected() {
        return (Boolean)this.connectedFlow.getValue();
    }

    @Override
    public final Object collect(InputSource source, Function2 block, Continuation continuation) {
        Object result = this.collector.collect(source, block, continuation);
        // A suspended collect must return the marker unchanged so the caller's coroutine resumes
        // later; any completed result is dropped and replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        } else {
            return Unit.INSTANCE;
        }
    }

    @Override
    public final float adjust(float delta) {
        return this.collector.adjust(delta);
    }
}
