/*
 * Stores the arguments of one ToggleIcon call and replays them each time the runtime calls invoke
 * with a Composer and an Integer. The Integer is only null-checked, and the saved changed flags
 * are passed on with bit 0 forced on.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParametricComposable implements Function2 {
    public final boolean isEnabled;
    public final Modifier modifier;
    public final boolean isChecked;
    public final long timeMillis;
    public final float elevation;
    public final int changedFlags;

    public ParametricComposable(boolean isEnabled, Modifier modifier, boolean isChecked, long timeMillis, float elevation, int changedFlags) {
        this.isEnabled = isEnabled;
        this.modifier = modifier;
        this.isChecked = isChecked;
        this.timeMillis = timeMillis;
        this.elevation = elevation;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object p) {
        Composer composer = (Composer) obj;
        ((Integer) p).getClass();
        // Bit 0 is set before update, so saved flags of 6 are sent as 7.
        int changedFlags = ChangedFlags.update(this.changedFlags | 1);
        AppUtils.ToggleIcon(this.isEnabled, this.modifier, this.isChecked, this.timeMillis, this.elevation, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
