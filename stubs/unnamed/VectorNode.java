package unnamed;

// Stand-in for ImageVector's VectorNode (a group or a path).
public abstract class VectorNode {
}
