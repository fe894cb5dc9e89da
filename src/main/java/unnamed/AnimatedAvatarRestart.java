/*
 * Holds every argument of one drawAnimatedAvatar call so the composer can run that call again on
 * the same store when its group must recompose. invoke ignores its own flags argument and passes
 * the captured values back unchanged, except for the changed flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of AvatarStore.drawAnimatedAvatar: runs it again with the same arguments and defaults. */
public final class AnimatedAvatarRestart implements Function2 {
    public final AvatarStore store;
    public final boolean enabled;
    public final boolean error;
    public final InteractionSource source;
    public final ThenModifier modifier;
    public final FieldColors colors;
    public final br2 target;
    public final float focusedWidth;
    public final float unfocusedWidth;
    /**
     * The changed bits of the first call; invoke sets bit 0 of them before passing them through
     * ChangedFlags.update.
     */
    public final int changed;
    /**
     * Passed back as is, so parameters that took their defaults take them again.
     */
    public final int defaults;

    public AnimatedAvatarRestart(AvatarStore store, boolean enabled, boolean error, InteractionSource source, ThenModifier modifier, FieldColors colors, br2 target,
            float focusedWidth, float unfocusedWidth, int changed, int defaults) {
        this.store = store;
        this.enabled = enabled;
        this.error = error;
        this.source = source;
        this.modifier = modifier;
        this.colors = colors;
        this.target = target;
        this.focusedWidth = focusedWidth;
        this.unfocusedWidth = unfocusedWidth;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        store.drawAnimatedAvatar(enabled, error, source, modifier, colors, target, focusedWidth, unfocusedWidth, (ComposerBase) composer,
                ChangedFlags.update(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
