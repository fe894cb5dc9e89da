package unnamed;

/** Stands in for Compose's State as some files name it (lu2); State is it. */
public interface lu2 {
    Object getValue();
}
