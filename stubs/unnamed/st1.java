package unnamed;

/** Stands in for Compose's State as some files name it (st1); State is it. */
public interface st1 {
    Object getValue();
}
