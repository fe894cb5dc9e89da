/*
 * Keeps every argument of one linkAvatar call so the composer can run it again later; invoke
 * ignores the change count it is given.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of SearchTextUtils.linkAvatar: composes it again with the same arguments. */
public final class LinkRowBlock implements Function2 {
    public final LinkInfo link;
    public final ConversationState state;
    public final float size;
    public final Modifier modifier;
    public final boolean selected;
    public final int flags;
    public final int defaults;

    public LinkRowBlock(LinkInfo link, ConversationState state, float size, Modifier modifier, boolean selected, int flags, int defaults) {
        this.link = link;
        this.state = state;
        this.size = size;
        this.modifier = modifier;
        this.selected = selected;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The stored flags go back with bit 0 set, and the stored defaults unchanged.
        SearchTextUtils.linkAvatar(link, state, size, modifier, selected, (Composer) composer, flags | 1, defaults);
        return Unit.INSTANCE;
    }
}
