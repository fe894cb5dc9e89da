package unnamed;

import java.util.Collections;
import java.util.Set;

// Stands in for the Kotlin runtime's shared empty set object.
public final class EmptyBitSet {
    public static final Set INSTANCE = Collections.emptySet();

    private EmptyBitSet() {
    }
}
