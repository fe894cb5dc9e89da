package unnamed;

/** Stands in for the output callback handed to oa3.h with a ce0 target; no member of it is called. */
public interface os {
}
