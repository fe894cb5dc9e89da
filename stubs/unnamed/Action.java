package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands in for a Kotlin () -> Unit callback as the backup screen names it (onBack, onDismiss). */
public interface Action extends Function0 {
}
