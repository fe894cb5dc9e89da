package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Stand-in for Material3's IconButton, TextButton and menu/list item button: a clickable node (Role
// Button) holding its content. A set bit in the defaults mask means the argument was left out.
public final class Buttons {
    /** The icon of the "run now" action button. */
    public static final Function2 iconContent = IconSet.of(Icons.PLAY, "Run now");

    public static void IconButton(Object onClick, Modifier modifier, boolean enabled, Object colors, Object interactionSource,
            Object shape, Object content, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1142896114);
        boolean on = (defaults & 4) != 0 || enabled;
        // Material3 dims a disabled icon and uses colors, shape and interactionSource; this stub
        // ignores all three and leaves the content colour unchanged.
        Modifier m = Layouts.clickable(MaterialComponents.orEmpty((defaults & 2) != 0 ? null : modifier).then(Sizes.size(EmptyModifier.INSTANCE, 48f)),
                on, new Role(0), MaterialComponents.action(onClick));
        MaterialComponents.startNode(composer, Boxes.measurePolicy(LayoutConstants.CENTER, false), m);
        MaterialComponents.content(content, composer);
        MaterialComponents.endNode(composer);
        composer.end(false);
    }

    /** FilledIconButton: an IconButton on a filled primary circle, its content in onPrimary. */
    public static void filledIconButton(Object onClick, Modifier modifier, boolean enabled, Object colors, Object interactionSource,
            Object content, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1594730011);
        ColorScheme scheme = ((ThemeValues) composer.consume(Theme.LOCAL_THEME)).colors;
        boolean on = (defaults & 4) != 0 || enabled;
        // The colors argument is ignored, whereas Material3 takes both colours from it.
        Modifier m = Layouts.clickable(Formatting.background(MaterialComponents.orEmpty((defaults & 2) != 0 ? null : modifier)
                .then(Sizes.size(EmptyModifier.INSTANCE, 40f)), on ? scheme.primary : Color.copyAlpha(0.12f, scheme.onSurface), Shapes.CIRCLE),
                on, new Role(0), MaterialComponents.action(onClick));
        MaterialComponents.startNode(composer, Boxes.measurePolicy(LayoutConstants.CENTER, false), m);
        ColorLocals.provide(on ? scheme.onPrimary : Color.copyAlpha(0.38f, scheme.onSurface), content, composer);
        MaterialComponents.endNode(composer);
        composer.end(false);
    }

    /** IconButton as the conversation screen calls it (no shape argument). */
    public static void iconButton(Object onClick, Modifier modifier, boolean enabled, Object colors, Object interactionSource,
            Object content, Composer composer, int changed, int defaults) {
        IconButton(onClick, modifier, enabled, colors, interactionSource, null, content, composer, changed, defaults);
    }

    public static void textButton(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors,
            Object padding, Object content, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1776134358);
        boolean on = (defaults & 4) != 0 || enabled;
        // Material3's TextButton has a 58 by 40 dp minimum size, uses the padding argument and
        // dims disabled content; this stub does none of these.
        Modifier m = Layouts.clickable(MaterialComponents.orEmpty((defaults & 2) != 0 ? null : modifier), on, new Role(0), onClick);
        MaterialComponents.startNode(composer, Rows.measurePolicy(Layouts.CENTER, LayoutConstants.CENTER_VERTICALLY, composer, 0),
                Paddings.paddingSymmetric(m, 12f, 8f));
        ColorLocals.provide(((ThemeValues) composer.consume(Theme.LOCAL_THEME)).colors.primary, content, composer);
        MaterialComponents.endNode(composer);
        composer.end(false);
    }

    /** A full-width clickable row around its content (a dropdown/list item). */
    public static void Item(Object onClick, Modifier modifier, boolean enabled, Object leading, Object trailing, Object colors,
            Object padding, Object interactionSource, Object content, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(1826340448);
        boolean on = (defaults & 4) != 0 || enabled;
        // Unlike Material3's menu item, this stub ignores leading, trailing, colors and padding.
        Modifier m = Layouts.clickable(MaterialComponents.orEmpty((defaults & 2) != 0 ? null : modifier), on, new Role(0),
                MaterialComponents.action(onClick));
        MaterialComponents.startNode(composer, Rows.measurePolicy(Layouts.START, LayoutConstants.CENTER_VERTICALLY, composer, 0),
                Paddings.paddingSymmetric(m, 12f, 8f));
        MaterialComponents.content(content, composer);
        MaterialComponents.endNode(composer);
        composer.end(false);
    }
}
