package unnamed;

import com.alriria.messages.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The panel of ContentLambda2 kind 0: its body in a column, with a button that closes it. */
public final class PanelViews {
    private PanelViews() {
    }

    public static void render(PanelConfig config, RouteController route, PanelContent content, boolean interactive, Function0 onDismiss,
            Function0 busy, Function1 onResult, Composer composer, int changed) {
        composer.startReplaceGroup(-1203475410);
        MaterialComponents.startNode(composer, Columns.measurePolicy(Layouts.TOP, LayoutConstants.START, composer, 0),
                Paddings.paddingSymmetric(Sizes.FILL_WIDTH, 16f, 8f));
        content.content(route, interactive, busy, onResult, composer);
        Buttons.textButton(onDismiss, null, true, null, null, null, SharedLambdas.CLOSE_CONTENT, composer, 0, 0);
        MaterialComponents.endNode(composer);
        composer.end(false);
    }
}
