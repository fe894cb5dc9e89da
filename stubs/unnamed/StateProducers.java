package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Stands in for Compose's produceState and rememberSaveable. */
public final class StateProducers {
    private StateProducers() {
    }

    /**
     * A state starting at initial, given to producer (a suspend lambda on a ProduceStateScope) that
     * is launched again whenever key changes.
     */
    public static State produceState(Object initial, Object key, Function2 producer, Composer composer, int changed) {
        MutableState state = remember(initial, composer);
        ComposeCore.launchedEffect(launch(state, producer), composer, key);
        return state;
    }

    /** produceState keyed by two keys. */
    public static State produceStateTwoKeys(Object initial, Object key1, Object key2, Function2 producer, Composer composer, int changed) {
        MutableState state = remember(initial, composer);
        ComposeCore.launchedEffect2(key1, key2, launch(state, producer), composer);
        return state;
    }

    private static MutableState remember(Object initial, Composer composer) {
        Object value = composer.rememberedValue();
        if (value == ByteConstants.TWENTY_THREE) {
            value = new FlagState(initial, StructuralPolicy.INSTANCE);
            composer.updateRememberedValue(value);
        }
        return (MutableState) value;
    }

    private static Function2 launch(MutableState state, Function2 producer) {
        return (scope, continuation) -> producer.invoke(
                new ProduceStateScope(state, ((CoroutineScope) scope).getCoroutineContext()), (Continuation) continuation);
    }

    /**
     * The value made by init, remembered while inputs stay equal and saved under this place's key
     * hash, so after a recreation the saved value comes back instead of a new one.
     */
    public static Object rememberSaveable(Object[] inputs, Function0 init, Composer composer, int changed) {
        String key = Long.toString(composer.compoundKeyHash, 36);
        SaverState registry = (SaverState) composer.consume(ValueSavers.BUNDLE);
        boolean inputsChanged = false;
        for (Object input : inputs) {
            inputsChanged |= composer.changed(input);
        }
        Object holder = composer.rememberedValue();
        if (inputsChanged || holder == ByteConstants.TWENTY_THREE) {
            Object restored = registry != null ? registry.consumeRestored(key) : null;
            holder = new SaveContext(registry, key, restored != null ? restored : init.invoke());
            composer.updateRememberedValue(holder);
        }
        return ((SaveContext) holder).value;
    }
}
