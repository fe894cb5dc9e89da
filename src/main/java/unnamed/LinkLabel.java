package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Label of the button that opens a link found in a message: the URL on one line, cut with an
 * ellipsis when it is long.
 */
public final class LinkLabel implements Function2 {
    public final String url;
    public final byte kind;

    public LinkLabel(String url, byte kind) {
        this.url = url;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            TextStyle style = ((ThemeValues) composer.consume(Theme.LOCAL_THEME)).typography.labelMedium;
            Texts.text(this.url, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, style, composer, 0, 0, 110590);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
