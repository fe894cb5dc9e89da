package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The default container of AvatarStore.AvatarListItem: its drawAvatar background with the same enabled, source, colours and shape. */
public final class DefaultAvatarContainer implements Function2 {
    public final boolean enabled;
    public final InteractionSource source;
    public final FieldColors colors;
    public final br2 target;

    public DefaultAvatarContainer(boolean enabled, InteractionSource source, FieldColors colors, br2 target) {
        this.enabled = enabled;
        this.source = source;
        this.colors = colors;
        this.target = target;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // drawAvatar reads no kind, so any AvatarStore instance serves.
        AvatarStore.policyVariant0.drawAvatar(enabled, source, colors, target, (ComposerBase) composer, 0);
        return Unit.INSTANCE;
    }
}
