/*
 * Draws the not-default-app banner as a themed card whose title and body come from string
 * resources, with a Settings text button passed in as the card's action slot.
 */
package unnamed;

import com.alriria.messages.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Kind 3: the banner over the conversation list while the app is not the default SMS app. A tap
 * asks for the role (onRequest); its Settings button opens the default-apps settings.
 */
public final class BannerLambda implements Function3 {
    public final Function0 onRequest;
    public final Function0 onSettings;
    public final byte kind;

    public BannerLambda(Function0 onRequest, Function0 onSettings, byte kind) {
        this.onRequest = onRequest;
        this.onSettings = onSettings;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        // The colours come from the theme provided through the composition, so the card follows
        // the current colour scheme.
        ThemeValues theme = (ThemeValues) c.consume(Theme.LOCAL_THEME);
        // The modifier chain is full width with symmetric padding of 16 and 8, then a
        // primaryContainer fill with 12-radius rounded corners.
        Modifier card = Formatting.background(Paddings.paddingSymmetric(Sizes.FILL_WIDTH, 16f, 8f), theme.colors.primaryContainer,
                Shapes.rounded(12f));
        Function2 settings = (c2, flags) -> {
            Buttons.textButton(onSettings, null, true, null, null, null,
                    (Function2) (c3, f) -> {
                        Texts.text(UiResources.stringResource(R.string.open_settings, (Composer) c3), null, Color.UNSPECIFIED, 0L,
                                null, 0L, null, 0L, 0, true, 1, 0, null, (Composer) c3, 0, 0, 0);
                        return Unit.INSTANCE;
                    }, (Composer) c2, 0, 0);
            return Unit.INSTANCE;
        };
        // clickable wraps the whole card modifier, so a tap anywhere on the card outside the
        // Settings button calls onRequest; the last two strings are the card's title and body.
        LogUtil.Card(0, 0, settings, c, null, Layouts.clickable(card, true, null, onRequest),
                UiResources.stringResource(R.string.default_app_title, c), UiResources.stringResource(R.string.enable_to_send, c));
        return Unit.INSTANCE;
    }
}
