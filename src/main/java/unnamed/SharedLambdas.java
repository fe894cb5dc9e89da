/*
 * Builds three fixed composable blocks, each showing one string resource as text. They are created
 * once as static fields and shared by every use.
 */
package unnamed;

import com.alriria.messages.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** ContentLambda2's fixed contents: the new-message field's label and placeholder, the panel's close button. */
public final class SharedLambdas {
    public static final ComposableBlock LABEL_CONTENT = text(-1585126743, R.string.recipient_hint);
    public static final ComposableBlock PLACEHOLDER_CONTENT = text(1417245928, R.string.recipient_placeholder);
    public static final ComposableBlock CLOSE_CONTENT = text(-906474915, R.string.close);

    private SharedLambdas() {
    }

    private static ComposableBlock text(int key, int res) {
        // The string is resolved inside the block with the composer it receives, so it comes from
        // the resources current at composition.
        return new ComposableBlock(key, false, (Function2) (c, f) -> {
            Composer composer = (Composer) c;
            Texts.text(UiResources.stringResource(res, composer), null, Color.UNSPECIFIED, 0L, null, 0L, null, 0L, 0, true, 1, 0,
                    null, composer, 0, 0, 0);
            return Unit.INSTANCE;
        });
    }
}
