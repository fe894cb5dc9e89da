package unnamed;

/** Stands in for the function an AsyncFunction hands its input to (invoke gives the future). */
public interface FutureFunction {
    Object invoke(Object input);
}
