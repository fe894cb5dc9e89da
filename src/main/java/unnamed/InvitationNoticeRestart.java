package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of MessageComposablesKt.InvitationNotice: runs the invitation notice again with
 * the same arguments.
 * kind only tells which exit of the composable stored it.
 */
public final class InvitationNoticeRestart implements Function2 {
    public final LinkOutcome invitation;
    public final boolean outgoing;
    public final int changed;
    public final byte kind;

    public InvitationNoticeRestart(LinkOutcome invitation, boolean outgoing, int changed, byte kind) {
        this.invitation = invitation;
        this.outgoing = outgoing;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        MessageComposablesKt.InvitationNotice(this.invitation, this.outgoing, (Composer) obj,
                ChangedFlags.update(this.changed | 1));
        return Unit.INSTANCE;
    }
}
