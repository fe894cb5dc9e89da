package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Lambdas of merged kinds taking one value: kind 21 tells whether a SavedStateMapHolder key can be
 * saved (its parent registry decides, else yes). Kind 22 (ConnectionStateHolder's consumeDelta) is in
 * wip/ until ConnectionStateHolder compiles.
 */
public final class Producer implements Function1 {
    public final Object owner;
    public final byte kind;

    public Producer(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 21: {
                SaverState parent = ((SavedStateMapHolder) owner).state;
                return parent != null ? parent.canBeSaved(value) : true;
            }
            default:
                throw new UnsupportedOperationException("Producer kind " + kind);
        }
    }
}
