package unnamed;

// Stand-in for the vector painter's VNode: a node of the vector tree whose change invalidates it.
public abstract class VNode {
}
