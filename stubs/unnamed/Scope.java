package unnamed;

/** Stands in for a library scope object that the code hands on without calling its members. */
public interface Scope {
}
