package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for Compose's Saver made by Saver(save, restore) (SaverImpl): save turns a value into
 * something the saved-state registry can keep, given the SaveContext; restore turns it back.
 */
public final class BigTextData {
    private final Function2 save;
    private final Function1 restore;

    public BigTextData(Function2 save, Function1 restore, byte kind) {
        this.save = save;
        this.restore = restore;
    }

    public Object save(SaveContext scope, Object value) {
        return save.invoke(scope, value);
    }

    public Object restore(Object saved) {
        return restore.invoke(saved);
    }
}
