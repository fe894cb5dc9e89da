package unnamed;

import com.alriria.messages.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Stand-in for the conversation screen's icon and dialog-title contents (composable lambdas; the icons
// have no path data in the files and are plain solid shapes) and Material3's DropdownMenu.
public final class MessageUi {
    public static final ComposableBlock BACK_ICON = icon(Icons.solid("ArrowBack", false), R.string.back);
    public static final ComposableBlock CALL_ICON = icon(Icons.solid("Call", true), R.string.call);
    public static final ComposableBlock MORE_ICON = icon(Icons.solid("MoreVert", false), R.string.more_actions);
    public static final ComposableBlock CLOSE_ICON = icon(Icons.solid("Close", false), R.string.close);
    public static final ComposableBlock ATTACH_ICON = icon(Icons.solid("Image", false), R.string.attach_photo);
    public static final ComposableBlock SEND_VOICE_ICON = icon(Icons.solid("Mic", true), R.string.record_voice);
    public static final ComposableBlock LOCK_ICON = icon(Icons.LOCK, R.string.encrypted);
    public static final ComposableBlock CONFIRM_DIALOG_ICON = icon(Icons.solid("Delete", false), 0);
    public static final ComposableBlock SIM_DIALOG_ICON = icon(Icons.solid("SimCard", false), 0);
    public static final ComposableBlock TIMER_DIALOG_ICON = icon(Icons.TIMER, 0);
    public static final ComposableBlock CONFIRM_DIALOG_TITLE = title(R.string.delete_conversation);
    public static final ComposableBlock SIM_DIALOG_TITLE = title(R.string.choose_sim);
    public static final ComposableBlock TIMER_DIALOG_TITLE = title(R.string.disappearing_messages);

    /** An icon content labelled with the string label (0: no label). */
    private static ComposableBlock icon(ImageVector vector, int label) {
        Function2 block = (composer, changed) -> {
            Composer c = (Composer) composer;
            IconViews.icon(vector, label != 0 ? UiResources.stringResource(label, c) : null, null, Color.UNSPECIFIED, c, 0, 8);
            return Unit.INSTANCE;
        };
        return new ComposableBlock(vector.name.hashCode(), false, block);
    }

    private static ComposableBlock title(int text) {
        Function2 block = (composer, changed) -> {
            Composer c = (Composer) composer;
            ThemeValues theme = (ThemeValues) c.consume(Theme.LOCAL_THEME);
            Texts.text(UiResources.stringResource(text, c), Paddings.padding(EmptyModifier.INSTANCE, 0f, 0f, 0f, 16f, 0),
                    theme.colors.onSurface, 0L, null, 0L, null, 0L, 0, true, 0, 0, theme.typography.titleLarge, c, 0, 0, 0);
            return Unit.INSTANCE;
        };
        return new ComposableBlock(text, false, block);
    }

    /**
     * DropdownMenu(expanded, onDismissRequest, modifier, offset, scrollState, properties, shape, containerColor,
     * tonalElevation, content): while expanded, a card of the content (a column) over the screen at the place
     * it is composed; a tap anywhere else dismisses it. Collapsed, it composes nothing.
     */
    public static void dropdownMenu(boolean expanded, Function0 onDismissRequest, Modifier modifier, long offset, Object scrollState,
            Object properties, Shape shape, long containerColor, float tonalElevation, Object content, Composer composer, int changed) {
        composer.startReplaceGroup(-1795706934);
        // Collapsing removes the menu at once, whereas Material3's DropdownMenu stays shown while
        // its exit animation runs.
        if (expanded) {
            ThemeValues theme = (ThemeValues) composer.consume(Theme.LOCAL_THEME);
            long container = containerColor != 0L && containerColor != Color.UNSPECIFIED ? containerColor : theme.colors.surfaceContainerHigh;
            // The menu is a node in this tree, not a separate popup window as in Material3;
            // offset, scrollState, properties and tonalElevation are ignored, so a back press does
            // not dismiss it.
            MaterialComponents.startNode(composer, new MaterialComponents.Overlay(false), EmptyModifier.INSTANCE);
            MaterialComponents.startNode(composer, Boxes.measurePolicy(LayoutConstants.TOP_START, false),
                    Layouts.clickable(Sizes.FILL_SIZE, true, null, onDismissRequest));
            MaterialComponents.endNode(composer);
            Modifier card = Formatting.background(MaterialComponents.orEmpty(modifier).then(Sizes.widthIn(112f, 280f)), container,
                    shape != null ? shape : Shapes.rounded(4f));
            MaterialComponents.startNode(composer, Columns.measurePolicy(Layouts.TOP, LayoutConstants.START, composer, 0),
                    Paddings.paddingSymmetric(card, 0f, 8f));
            // The content gets null as its ColumnScope receiver, where Material3 passes a real
            // scope.
            if (content instanceof Function3) {
                ((Function3) content).invoke(null, composer, 0);
            }
            MaterialComponents.endNode(composer);
            MaterialComponents.endNode(composer);
        }
        composer.end(false);
    }
}
