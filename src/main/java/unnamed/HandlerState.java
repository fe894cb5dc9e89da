/*
 * Single shared instance holding handler-related counters, flags and a Handler, exposing a
 * StateRegistry built around itself as its observer and binding a DelayedTask to itself.
 */
package unnamed;

import android.os.Handler;

public final class HandlerState implements StateOwner {
    public static final HandlerState INSTANCE = new HandlerState();
    public int activeCount;
    public int foregroundCount;
    public Handler handler;
    public boolean attached = true;
    public boolean visible = true;
    public final StateRegistry observer = new StateRegistry(this, true);
    public final DelayedTask pendingTask = new DelayedTask(this, (byte) 20);

    @Override
    public final StateRegistry getObserver() {
        return this.observer;
    }
}
