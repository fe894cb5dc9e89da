package unnamed;

import kotlin.jvm.functions.Function0;

/** kind 2: camera-pipe's lazy handler: builds the camera Handler with its factory when first asked. */
public final class ExecutorProvider implements Function0 {
    public final Function0 factory;
    public final byte kind;

    public ExecutorProvider(Function0 factory, byte kind) {
        this.factory = factory;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return factory.invoke();
    }
}
