package unnamed;

/** Stands in for a leaf of Compose's group source information. */
public class LeafInfo {
}
