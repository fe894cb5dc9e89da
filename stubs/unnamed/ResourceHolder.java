// Stands in for a library holder of a resource that a coroutine releases later.
package unnamed;

public final class ResourceHolder {
    public final Object releasable;

    public ResourceHolder(Releasable releasable) {
        this.releasable = releasable;
    }
}
