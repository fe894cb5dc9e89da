package unnamed;

import kotlin.jvm.functions.Function1;

/** Stands in for the onFound callback of Compose's focus search: takes the FocusTarget found, answers Boolean. */
public interface SearchContext extends Function1 {
}
