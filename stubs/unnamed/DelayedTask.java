package unnamed;

/**
 * Stands in for the delayed pause/stop runnable of androidx.lifecycle ProcessLifecycleOwner
 * (kind 20): once no activity is resumed the process pauses, once none is started it stops.
 */
public final class DelayedTask implements Runnable {
    public final HandlerState owner;
    public final byte kind;

    public DelayedTask(HandlerState owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (owner.activeCount == 0) {
            owner.attached = true;
            owner.observer.handle(LifecycleEvent.ON_PAUSE);
        }
        if (owner.foregroundCount == 0 && owner.attached) {
            owner.observer.handle(LifecycleEvent.ON_STOP);
            owner.visible = true;
        }
    }
}
