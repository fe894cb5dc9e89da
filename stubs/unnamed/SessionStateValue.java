package unnamed;

/** Stands in for the state value SessionState keeps (no members are called). */
public interface SessionStateValue {
}
