package unnamed;

// Stands in for the lookup SuspendTask2 kind 4 runs off the caller's thread: a value by its key.
public interface Resolver {
    Object resolve(String key);
}
