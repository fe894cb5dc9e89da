package unnamed;

// Stand-in for the vector painter's GroupComponent: the root group, drawn into a draw scope.
public abstract class GroupComponent extends VNode {
    public abstract void a(VectorDrawScope scope);
}
