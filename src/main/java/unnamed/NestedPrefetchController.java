/*
 * Holds a parent PrefetchHandle and a list of states, with one stateLists slot per state plus two
 * counters and a started flag. An empty list is reported through Checks.fail, after the array has
 * already been created.
 */
package unnamed;

import java.util.List;

public final class NestedPrefetchController {
    public final PrefetchHandle parent;
    public final List states;
    public final List[] stateLists;
    public int activeCount;
    public int stateIndex;
    public boolean started;

    public NestedPrefetchController(PrefetchHandle parent, List states) {
        this.parent = parent;
        this.states = states;
        this.stateLists = new List[states.size()];
        if (states.isEmpty()) {
            Checks.fail("NestedPrefetchController shouldn't be created with no states");
        }
    }
}
