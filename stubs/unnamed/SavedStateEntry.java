package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function0;

/** Stands in for the saved-state registry SaveableStateHolder gives one key's content: the key's StateProvider. */
public final class SavedStateEntry implements SaverState {
    public final StateProvider provider;

    public SavedStateEntry(StateProvider provider) {
        this.provider = provider;
    }

    @Override
    public boolean canBeSaved(Object value) {
        return provider.canBeSaved(value);
    }

    @Override
    public Object consumeRestored(String key) {
        return provider.consumeRestored(key);
    }

    @Override
    public Disposable registerProvider(String key, Function0 valueProvider) {
        return provider.registerProvider(key, valueProvider);
    }

    @Override
    public Map performSave() {
        return provider.performSave();
    }
}
