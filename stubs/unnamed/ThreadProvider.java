package unnamed;

import kotlin.jvm.functions.Function0;

/** kind 0: camera-pipe's lazy camera executor: made by the given action when first asked. */
public final class ThreadProvider implements Function0 {
    public final Function0 action;
    public final byte kind;

    public ThreadProvider(Function0 action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return action.invoke();
    }
}
