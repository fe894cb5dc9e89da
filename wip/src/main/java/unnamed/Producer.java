package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Lambdas of merged kinds taking one value: kind 21 tells whether a SavedStateMapHolder key can be
 * saved (its parent registry decides, else yes); kind 22 is a ConnectionStateHolder's consumeDelta,
 * moving its position by delta within 0..limit and giving back the part it took.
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
            case 22: {
                ConnectionStateHolder holder = (ConnectionStateHolder) owner;
                float delta = (Float) value;
                int position = holder.capacity.getIntValue();
                float absolute = position + delta + holder.scale;
                float clamped = Math.max(0f, Math.min(absolute, holder.limit.getIntValue()));
                float consumed = clamped - position;
                int consumedInt = Math.round(consumed);
                holder.capacity.setValue(position + consumedInt);
                holder.scale = consumed - consumedInt;
                // Past an end only the part inside is taken; otherwise delta itself, free of rounding.
                return absolute != clamped ? consumed : delta;
            }
            default:
                throw new UnsupportedOperationException("Producer kind " + kind);
        }
    }
}
