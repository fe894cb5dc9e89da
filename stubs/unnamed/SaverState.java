package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Stands in for Compose's SaveableStateRegistry: restored values by key, providers of the values
 * to save by key, and the check of what can be saved.
 */
public interface SaverState {
    boolean canBeSaved(Object value);

    /** The next value saved under key before the recreation, or null; it is given only once. */
    Object consumeRestored(String key);

    /** Adds provider under key; dispose() of the result removes it. */
    Disposable registerProvider(String key, Function0 provider);

    /** Every provider's value, by key. */
    Map performSave();
}
