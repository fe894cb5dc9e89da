package unnamed;

/** Stands in for the clearable-holder interface ObjectMapHolder implements. */
public interface Clearable {
    void clear();
}
