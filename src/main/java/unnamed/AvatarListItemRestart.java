/*
 * Replays one AvatarStore.AvatarListItem call with its captured arguments when the composer
 * restarts that group, on the same store. Unlike AvatarCard's list, this one has leading and
 * trailing icon slots and a target, and no singleLine, error or label. Like it, there is no
 * defaults mask, so nothing is re-defaulted.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of AvatarStore.AvatarListItem: runs it again with the same arguments. */
public final class AvatarListItemRestart implements Function2 {
    public final AvatarStore store;
    public final String text;
    public final Function2 innerContent;
    public final boolean enabled;
    public final VisualTransformation transformation;
    public final InteractionSource source;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 supportingText;
    public final br2 target;
    public final FieldColors colors;
    public final TextFieldPadding padding;
    /**
     * Here container is a composable lambda, where AvatarCard takes a separate type.
     */
    public final Function2 container;
    /**
     * ChangedFlags.update receives these bits with bit 0 set; the flags argument of invoke is
     * ignored.
     */
    public final int changed;

    public AvatarListItemRestart(AvatarStore store, String text, Function2 innerContent, boolean enabled, VisualTransformation transformation, InteractionSource source,
            Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 supportingText, br2 target, FieldColors colors,
            TextFieldPadding padding, Function2 container, int changed) {
        this.store = store;
        this.text = text;
        this.innerContent = innerContent;
        this.enabled = enabled;
        this.transformation = transformation;
        this.source = source;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.supportingText = supportingText;
        this.target = target;
        this.colors = colors;
        this.padding = padding;
        this.container = container;
        this.changed = changed;
    }

    /**
     * Casts the composer to ComposerBase and always returns Unit.
     */
    @Override
    public Object invoke(Object composer, Object flags) {
        store.AvatarListItem(text, innerContent, enabled, transformation, source, placeholder, leadingIcon, trailingIcon, supportingText,
                target, colors, padding, container, (ComposerBase) composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
