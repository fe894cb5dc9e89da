package unnamed;

/** Stands in for the function an ArchFunction hands its input to (invoke). */
public interface sb {
    Object invoke(Object input);
}
