// Stands in for a library resource that must be released when its holder is done with it.
package unnamed;

public interface Releasable {
    void release();
}
