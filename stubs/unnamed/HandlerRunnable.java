package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands in for a Compose merged lambda posted to a handler; kind 0 runs the function. */
public final class HandlerRunnable implements Runnable {
    public final Function0 function;
    public final byte kind;

    public HandlerRunnable(Function0 function, byte kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public void run() {
        function.invoke();
    }
}
