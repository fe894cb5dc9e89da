package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stands in for a Kotlin () -> Unit callback as the backup screen names it (onBack, onDismiss);
 * handed a result (SuspendTask2 kind 1), it runs without the value.
 */
public interface Action extends Function0 {
    default void onResult(Object value) {
        invoke();
    }
}
