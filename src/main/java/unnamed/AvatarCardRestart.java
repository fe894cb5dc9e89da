/*
 * Captures the full argument list of one AvatarStore.AvatarCard call so the composer can repeat it
 * on the same store when that group recomposes. AvatarCard takes no defaults mask, so every value,
 * including the slot lambdas for label, placeholder and supporting text, is replayed exactly as
 * first given.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of AvatarStore.AvatarCard: runs it again with the same arguments. */
public final class AvatarCardRestart implements Function2 {
    public final AvatarStore store;
    public final String text;
    public final Function2 innerContent;
    public final boolean enabled;
    public final boolean singleLine;
    public final VisualTransformation transformation;
    public final InteractionSource source;
    public final boolean error;
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 supportingText;
    public final FieldColors colors;
    public final TextFieldPadding padding;
    public final d30 container;
    public final int changed;

    public AvatarCardRestart(AvatarStore store, String text, Function2 innerContent, boolean enabled, boolean singleLine, VisualTransformation transformation,
            InteractionSource source, boolean error, Function2 label, Function2 placeholder, Function2 supportingText, FieldColors colors, TextFieldPadding padding,
            d30 container, int changed) {
        this.store = store;
        this.text = text;
        this.innerContent = innerContent;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.transformation = transformation;
        this.source = source;
        this.error = error;
        this.label = label;
        this.placeholder = placeholder;
        this.supportingText = supportingText;
        this.colors = colors;
        this.padding = padding;
        this.container = container;
        // Bit 0 is set on these changed bits before ChangedFlags.update sees them; invoke's own
        // flags argument is not used.
        this.changed = changed;
    }

    /**
     * The composer argument is cast to ComposerBase, so the caller must pass that type.
     */
    @Override
    public Object invoke(Object composer, Object flags) {
        store.AvatarCard(text, innerContent, enabled, singleLine, transformation, source, error, label, placeholder, supportingText,
                colors, padding, container, (ComposerBase) composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
