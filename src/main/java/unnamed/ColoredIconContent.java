/*
 * A composable function object that draws the solid Delete icon, labelled with the
 * cancel-recording string and tinted with the scheme's error colour.
 */
package unnamed;

import com.alriria.messages.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Icon of the button that throws a voice recording away, in the error colour.
 */
public final class ColoredIconContent implements Function2 {
    public final ColorScheme colors;
    public final byte kind;

    public ColoredIconContent(ColorScheme colors, byte kind) {
        this.colors = colors;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // shouldExecute gets bit 0 of changed and whether its low two bits are other than 2; when
        // it returns false, skipToGroupEnd keeps the content already composed instead of drawing
        // the icon again.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            IconViews.icon(Icons.solid("Delete", false), UiResources.stringResource(R.string.cancel_recording, composer), null,
                    this.colors.error, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
