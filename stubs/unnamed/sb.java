package unnamed;

/** Stands in for the function an sv0 hands its input to (invoke). */
public interface sb {
    Object invoke(Object input);
}
