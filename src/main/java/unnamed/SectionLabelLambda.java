/*
 * Draws one heading of the conversation list in the theme's primary colour and labelMedium style,
 * padded 16 on three edges and 4 on the last. It draws on every call, with no skip check.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** A heading of the conversation list: kind 0 a string resource (CloseUtils), 1 a section's name. */
public final class SectionLabelLambda implements Function3 {
    public final Object label;
    public final byte kind;

    public SectionLabelLambda(String label, byte kind) {
        this.label = label;
        this.kind = kind;
    }

    public SectionLabelLambda(int label, byte kind) {
        this.label = label;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        ThemeValues theme = (ThemeValues) c.consume(Theme.LOCAL_THEME);
        // label holds an Integer for kind 0 and a String otherwise. An object of kind 0 built with
        // the String constructor fails this cast.
        String text = kind == 0 ? UiResources.stringResource((Integer) label, c) : (String) label;
        Texts.text(text, Paddings.paddingEdges(EmptyModifier.INSTANCE, 16f, 16f, 16f, 4f), theme.colors.primary, 0L, null, 0L,
                null, 0L, 0, true, 1, 0, theme.typography.labelMedium, c, 0, 0, 0);
        return Unit.INSTANCE;
    }
}
