/*
 * Holds every argument of one AvatarStore.drawAvatar call, so the composer can repeat that call
 * unchanged when it invokes this block.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of AvatarStore.drawAvatar: runs it again with the same arguments. */
public final class DrawAvatarRestart implements Function2 {
    public final AvatarStore store;
    public final boolean enabled;
    public final InteractionSource source;
    public final FieldColors colors;
    public final br2 target;
    public final int changed;

    public DrawAvatarRestart(AvatarStore store, boolean enabled, InteractionSource source, FieldColors colors, br2 target, int changed) {
        this.store = store;
        this.enabled = enabled;
        this.source = source;
        this.colors = colors;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // The flags given to invoke are not read. Instead, the stored changed value with bit 0 set
        // goes through ChangedFlags.update, and bit 0 is the bit the composables test with changed
        // & 1.
        store.drawAvatar(enabled, source, colors, target, (ComposerBase) composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
