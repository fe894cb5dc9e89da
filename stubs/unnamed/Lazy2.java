package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands in for kotlin's SynchronizedLazyImpl (lazy { }): the initializer runs once, on first getValue. */
public final class Lazy2 {
    private Function0 initializer;
    private volatile Object value;

    public Lazy2(Function0 initializer) {
        this.initializer = initializer;
    }

    public Object getValue() {
        if (initializer != null) {
            synchronized (this) {
                if (initializer != null) {
                    value = initializer.invoke();
                    initializer = null;
                }
            }
        }
        return value;
    }
}
