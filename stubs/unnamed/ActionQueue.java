package unnamed;

/** Stands in for the object a default value of kind 7 creates (no members are called). */
public final class ActionQueue {
}
