package unnamed;

/** Stands in for the library reference type handed to a callback that ignores it (DispatchFunction case 20). */
public interface Reference {
}
