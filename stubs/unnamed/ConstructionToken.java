package unnamed;

/** Stands in for the marker argument of NativeGetterFunction's token constructor; no member of it is called. */
public final class ConstructionToken {
}
