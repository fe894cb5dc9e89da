package unnamed;

import java.util.HashSet;
import java.util.Set;

/** Stands in for a holder of per-request flags: the ids whose flag is set. */
public final class FlagStore {
    public final Set<Integer> set = new HashSet<>();

    public void setFlag(int id, boolean value) {
        if (value) {
            set.add(id);
        } else {
            set.remove(id);
        }
    }
}
