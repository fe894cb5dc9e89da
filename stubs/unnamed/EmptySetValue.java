package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

/** Stands in for Kotlin's EmptySet as DefaultValueFactory names it (EmptySetValue.INSTANCE). */
public final class EmptySetValue {
    public static final Set INSTANCE = SetsKt.emptySet();

    private EmptySetValue() {
    }
}
