package unnamed;

/** Stands in for Compose's composition as the code calls it: z records a changed value it reads, m disposes it. */
public interface CompositionControl {
    void z(Object value);

    void m();
}
