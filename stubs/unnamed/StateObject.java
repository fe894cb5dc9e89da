package unnamed;

/** Stands in for Compose's StateObject: a state whose reads and writes snapshots observe. */
public interface StateObject {
}
