/*
 * Keeps a kind, an owner, one argument and the changed flags, so that a composable can be run
 * again later; the kind picks which call is repeated.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart blocks of merged kinds; kind 24 runs AvatarStore.DrawableAvatar again with the same drawable. */
public final class DrawableAvatarRestart implements Function2 {
    public final byte kind;
    public final int changed;
    public final Object owner;
    public final Object argument;

    public DrawableAvatarRestart(byte kind, int changed, Object owner, Object argument) {
        this.kind = kind;
        this.changed = changed;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // Only kind 24 is handled, and it needs owner to be an AvatarStore and argument a
        // Drawable; any other kind throws, with the kind in the message.
        switch (kind) {
            case 24:
                ((AvatarStore) owner).DrawableAvatar((Drawable) argument, (ComposerBase) composer, ChangedFlags.update(changed | 1));
                return Unit.INSTANCE;
            default:
                throw new UnsupportedOperationException("DrawableAvatarRestart kind " + kind);
        }
    }
}
