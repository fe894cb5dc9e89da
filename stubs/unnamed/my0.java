package unnamed;

// Stand-in for the vector painter's GroupComponent: the root group, drawn into a draw scope.
public abstract class my0 extends ta3 {
    public abstract void a(yi0 scope);
}
