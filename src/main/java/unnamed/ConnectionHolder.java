/*
 * Reports whether its session is usable; listener and dispatcher are only stored here.
 */
package unnamed;

public final class ConnectionHolder implements Availability {
    public Owner listener;
    public final Session controller;
    public final Scheduler dispatcher;

    public ConnectionHolder(Owner listener, Session controller, Scheduler dispatcher) {
        this.listener = listener;
        this.controller = controller;
        this.dispatcher = dispatcher;
    }

    @Override
    public final boolean isReady() {
        // Ready exactly when the controller's current state is active; the state is read afresh on
        // each call, so nothing is cached.
        if (!this.controller.getState().isActive()) {
            return false;
        }
        return true;
    }
}
