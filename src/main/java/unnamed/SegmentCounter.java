/*
 * Draws the draft's SMS part count as plain text in the theme's labelMedium style, unless the
 * composer reports that nothing changed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Suffix of the text field: how many SMS parts the draft takes.
 */
public final class SegmentCounter implements Function2 {
    public final int segmentCount;
    public final byte kind;

    public SegmentCounter(int segmentCount, byte kind) {
        this.segmentCount = segmentCount;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            TextStyle style = ((ThemeValues) composer.consume(Theme.LOCAL_THEME)).typography.labelMedium;
            // The count is shown as its decimal digits, so a draft of 3 parts shows "3"; kind
            // plays no part in drawing.
            Texts.text(String.valueOf(this.segmentCount), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0,
                    131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
