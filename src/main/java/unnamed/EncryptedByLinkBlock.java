/*
 * Stores the five arguments of one linkAvatarWithBadge call, so the composer can repeat that call
 * when it runs this block.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of SearchTextUtils.linkAvatarWithBadge: composes it again with the same arguments. */
public final class EncryptedByLinkBlock implements Function2 {
    public final LinkInfo link;
    public final ConversationState state;
    public final boolean encrypted;
    public final Modifier modifier;
    public final int flags;

    public EncryptedByLinkBlock(LinkInfo link, ConversationState state, boolean encrypted, Modifier modifier, int flags) {
        this.link = link;
        this.state = state;
        this.encrypted = encrypted;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Bit 0 is set on the saved flags, which are passed straight on without
        // ChangedFlags.update; the changed argument given to invoke is not read.
        SearchTextUtils.linkAvatarWithBadge(link, state, encrypted, modifier, (Composer) composer, flags | 1);
        return Unit.INSTANCE;
    }
}
