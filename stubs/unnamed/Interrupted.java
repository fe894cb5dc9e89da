package unnamed;

/** Stands in for kotlinx.coroutines' WaiterEB: a waiter whose cell is being resumed by buffer expansion. */
public final class Interrupted {
    public final Waiter waiter;

    public Interrupted(Waiter waiter) {
        this.waiter = waiter;
    }
}
