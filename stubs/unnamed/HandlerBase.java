package unnamed;

/** Stands in for the observer base interface StateHandler extends (no members are called). */
public interface HandlerBase {
}
