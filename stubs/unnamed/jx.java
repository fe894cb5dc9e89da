package unnamed;

/** Stands in for a Compose internal interface with one action, a(). */
public interface jx {
    void a();
}
