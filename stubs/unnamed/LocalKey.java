package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stands in for Compose's ProvidableCompositionLocal (staticCompositionLocalOf for kind 0,
 * compositionLocalOf for kind 1): a key whose value is what the nearest provider gives, else the
 * default made once by defaultFactory.
 */
public class LocalKey {
    private final Function0 defaultFactory;
    final byte kind;
    private Object defaultValue;
    private boolean made;

    public LocalKey(Function0 defaultFactory, byte kind) {
        this.defaultFactory = defaultFactory;
        this.kind = kind;
    }

    public final ProvidedValue provides(Object value) {
        return new ProvidedValue(this, value);
    }

    final synchronized Object defaultValue() {
        if (!made) {
            defaultValue = defaultFactory.invoke();
            made = true;
        }
        return defaultValue;
    }
}
