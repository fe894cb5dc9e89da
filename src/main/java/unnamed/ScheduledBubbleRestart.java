package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of MessageComposablesKt.ScheduledBubble: runs the scheduled message bubble again
 * with the same arguments.
 * kind only tells which exit of the composable stored it.
 */
public final class ScheduledBubbleRestart implements Function2 {
    public final ScheduledMessage scheduled;
    public final Function0 onSendNow;
    public final Function0 onEdit;
    public final Function0 onCancel;
    public final int changed;
    public final byte kind;

    public ScheduledBubbleRestart(ScheduledMessage scheduled, Function0 onSendNow, Function0 onEdit,
            Function0 onCancel, int changed, byte kind) {
        this.scheduled = scheduled;
        this.onSendNow = onSendNow;
        this.onEdit = onEdit;
        this.onCancel = onCancel;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        MessageComposablesKt.ScheduledBubble(this.scheduled, this.onSendNow, this.onEdit, this.onCancel,
                (Composer) obj, ChangedFlags.update(this.changed | 1));
        return Unit.INSTANCE;
    }
}
