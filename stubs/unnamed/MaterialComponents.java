package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Stand-in for the Material3 components the screens call (alert dialog, dialog, rectangle shape) and the
// plain node emission the component stand-ins share: a layout node with a measure policy and a modifier.
public final class MaterialComponents {
    public static final RectangleShape RECTANGLE_SHAPE = RectangleShape.INSTANCE;

    /** Opens a layout node (created on first composition); children composed until endNode go into it. */
    public static void startNode(Composer composer, NodeMeasurePolicy policy, Modifier modifier) {
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(NodeFactories.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        Updater.set(LayoutConstants.SET_MEASURE_POLICY, composer, policy);
        Updater.set(LayoutConstants.SET_MODIFIER, composer, modifier == null ? EmptyModifier.INSTANCE : modifier);
    }

    public static void endNode(Composer composer) {
        composer.end(true);
    }

    /** Composes a slot: a composable lambda taking (composer, changed); null composes nothing. */
    public static void content(Object slot, Composer composer) {
        if (slot instanceof Function2) {
            ((Function2) slot).invoke(composer, 0);
        }
    }

    /** A click callback as a Function0 (the code passes Function0s and Runnables). */
    public static Function0 action(Object onClick) {
        if (onClick instanceof Function0 || onClick == null) {
            return (Function0) onClick;
        }
        return () -> {
            ((Runnable) onClick).run();
            return Unit.INSTANCE;
        };
    }

    public static Modifier orEmpty(Modifier modifier) {
        return modifier == null ? EmptyModifier.INSTANCE : modifier;
    }

    /**
     * AlertDialog: a scrim over the whole screen (a tap on it dismisses) with a card in its middle holding
     * icon, title, text and the dismiss and confirm buttons.
     */
    public static void alertDialog(Function0 onDismissRequest, Object confirmButton, Modifier modifier, Object dismissButton,
            Object icon, Object title, Object text, Shape shape, long containerColor, long iconContentColor,
            long titleContentColor, long textContentColor, Object properties, Composer composer, int changed,
            int changed1, int defaults) {
        composer.startReplaceGroup(-2081346864);
        ThemeValues theme = (ThemeValues) composer.consume(Theme.LOCAL_THEME);
        long container = containerColor != 0L && containerColor != Color.UNSPECIFIED ? containerColor : theme.colors.surfaceContainerHigh;
        startNode(composer, new Overlay(true), EmptyModifier.INSTANCE);
        // the scrim
        startNode(composer, Boxes.measurePolicy(LayoutConstants.TOP_START, false), Layouts.clickable(
                Sizes.FILL_SIZE.then(new BackgroundElement(Color.copyAlpha(0.32f, Color.BLACK), null, RECTANGLE_SHAPE, 1f)),
                true, null, onDismissRequest));
        endNode(composer);
        // the card
        Modifier card = orEmpty(modifier).then(Sizes.widthIn(280f, 560f))
                .then(new BackgroundElement(container, null, shape != null ? shape : Shapes.rounded(28f), 1f));
        startNode(composer, Columns.measurePolicy(Layouts.TOP, LayoutConstants.START, composer, 0), Paddings.padding(card, 24f, 24f, 24f, 24f, 0));
        content(icon, composer);
        content(title, composer);
        content(text, composer);
        startNode(composer, Rows.measurePolicy(Layouts.END, LayoutConstants.CENTER_VERTICALLY, composer, 0), Sizes.FILL_WIDTH);
        content(dismissButton, composer);
        content(confirmButton, composer);
        endNode(composer);
        endNode(composer);
        endNode(composer);
        composer.end(false);
    }

    /** Dialog(onDismissRequest, properties, content): the content over a scrim in the middle of the screen. */
    public static void dialog(Function0 onDismissRequest, DialogProperties properties, Object content, Composer composer, int changed) {
        composer.startReplaceGroup(-2032877254);
        startNode(composer, new Overlay(true), EmptyModifier.INSTANCE);
        Modifier scrim = Sizes.FILL_SIZE.then(new BackgroundElement(Color.copyAlpha(0.32f, Color.BLACK), null, RECTANGLE_SHAPE, 1f));
        startNode(composer, Boxes.measurePolicy(LayoutConstants.TOP_START, false),
                properties == null || properties.dismissOnClickOutside ? Layouts.clickable(scrim, true, null, onDismissRequest) : scrim);
        endNode(composer);
        startNode(composer, Boxes.measurePolicy(LayoutConstants.CENTER, false), EmptyModifier.INSTANCE);
        content(content, composer);
        endNode(composer);
        endNode(composer);
        composer.end(false);
    }

    /**
     * Measure policy of a dialog or a dropdown: takes no room where it is composed; its first child (the
     * scrim) fills the whole screen and the others are placed in its middle (centered) or where the
     * overlay stands, kept on the screen.
     */
    static final class Overlay implements NodeMeasurePolicy {
        final boolean centered;

        Overlay(boolean centered) {
            this.centered = centered;
        }

        @Override
        public MeasureResult f(MeasureScope scope, java.util.List measurables, long constraints) {
            LayoutNode self = measurables.isEmpty() ? null : ((LayoutNode.Coordinator) measurables.get(0)).layoutNode.parent;
            ComposeHostView host = self != null ? self.getOwner() : null;
            android.util.DisplayMetrics screen = host != null ? host.getResources().getDisplayMetrics() : null;
            int width = host == null ? 0 : host.getWidth() > 0 ? host.getWidth() : screen.widthPixels;
            int height = host == null ? 0 : host.getHeight() > 0 ? host.getHeight() : screen.heightPixels;
            java.util.List<MeasuredPlaceable> placeables = new java.util.ArrayList<>();
            for (int i = 0; i < measurables.size(); i++) {
                NodeMeasurable child = (NodeMeasurable) measurables.get(i);
                placeables.add(child.e(i == 0 ? ConstraintsFactory.h(width, width, height, height) : ConstraintsFactory.h(0, width, 0, height)));
            }
            return scope.n0(0, 0, null, placement -> {
                android.graphics.RectF at = self.boundsInRoot();
                int placeWidth = host != null && host.getWidth() > 0 ? host.getWidth() : width;
                int placeHeight = host != null && host.getHeight() > 0 ? host.getHeight() : height;
                for (int i = 0; i < placeables.size(); i++) {
                    MeasuredPlaceable p = placeables.get(i);
                    float x = i == 0 ? 0f : centered ? (placeWidth - p.T) / 2f : Math.max(0f, Math.min(at.left, placeWidth - p.T));
                    float y = i == 0 ? 0f : centered ? (placeHeight - p.U) / 2f : Math.max(0f, Math.min(at.top, placeHeight - p.U));
                    PlacementScope.place((PlacementScope) placement, p, Math.round(x - at.left), Math.round(y - at.top));
                }
                return Unit.INSTANCE;
            });
        }
    }
}
