/*
 * Records whether any event carried exactly the target object; once set, matched is never reset.
 */
package unnamed;

public final class ReferenceMatchObserver implements Observer {

    public boolean matched;

    public final Target target;

    public ReferenceMatchObserver(Target target) {
        this.target = target;
    }

    @Override
    public final void onEvent(Event event, Object obj) {
        // A reference comparison: an equal but distinct object does not count, and the event
        // itself is ignored.
        if (obj == this.target) {
            this.matched = true;
        }
    }
}
