package unnamed;

/** Stands in for the function a AsyncFunction hands its input to (invoke gives the future). */
public interface bd1 {
    Object invoke(Object input);
}
