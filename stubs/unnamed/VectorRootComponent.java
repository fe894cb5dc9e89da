package unnamed;

// Stand-in for the vector painter's VectorComponent internals: the root group drawn scaled by k, l,
// the dirty flag d and the invalidate callback f.
public final class VectorRootComponent {
    public GroupComponent b;
    public boolean d = true;
    public jx f;
    public float k = 1f;
    public float l = 1f;

    public VectorRootComponent(GroupComponent root, jx invalidate) {
        this.b = root;
        this.f = invalidate;
    }
}
