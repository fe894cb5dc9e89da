package unnamed;

import kotlin.jvm.functions.Function0;

// Stand-in for the settings screen's grouped rows and dialog: entry is row index of a group of count
// rows, a filled card whose outer corners are rounded (the group's first row on top, its last at the
// bottom), clickable when onClick is given; button is Material3's AlertDialog under this name.
public final class SettingsWidgets {
    private SettingsWidgets() {
    }

    public static void entry(int index, int count, Modifier modifier, Function0 onClick, Object content, Composer composer, int changed,
            int defaults) {
        composer.startReplaceGroup(-1319541245);
        ColorScheme colors = ((ThemeValues) composer.consume(Theme.LOCAL_THEME)).colors;
        float top = index == 0 ? 16f : 4f;
        float bottom = index == count - 1 ? 16f : 4f;
        Shape shape = Shapes.roundedCorners(top, top, bottom, bottom);
        Modifier m = Paddings.padding(Sizes.FILL_WIDTH.then(MaterialComponents.orEmpty(modifier)), 16f, index == 0 ? 0f : 2f, 16f, 0f, 0);
        m = Formatting.background(ComposeExtras.clip(m, shape), colors.surfaceContainerHigh, MaterialComponents.RECTANGLE_SHAPE);
        if (onClick != null) {
            m = Layouts.clickable(m, true, new Role(0), onClick);
        }
        MaterialComponents.startNode(composer, Boxes.measurePolicy(LayoutConstants.TOP_START, false), m);
        MaterialComponents.content(content, composer);
        MaterialComponents.endNode(composer);
        composer.end(false);
    }

    public static void button(Function0 onDismissRequest, Object confirmButton, Modifier modifier, Object dismissButton, Object icon,
            Object title, Object text, Shape shape, long containerColor, long iconContentColor, long titleContentColor,
            long textContentColor, Object properties, Composer composer, int changed, int changed1, int defaults) {
        MaterialComponents.alertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor,
                iconContentColor, titleContentColor, textContentColor, properties, composer, changed, changed1, defaults);
    }
}
