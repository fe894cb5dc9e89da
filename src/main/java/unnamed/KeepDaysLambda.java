/*
 * Composes the settings card for the backup rhythm: the card shows the current value, and its
 * trailing text button advances the shared frequency state, saves the new name to the store's
 * preferences and re-arms the backup alarm through AutoBackupScheduler.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.content.Context;

import com.alriria.messages.R;

/**
 * The frequency row of the auto-backup settings (kind 5). A tap on the value moves to the next
 * Rhythm, stored as "rhythm" (as DeferredAction 1 does), and re-arms the alarm.
 */
public final class KeepDaysLambda implements Function2 {
    public final AutoBackupStore store;
    public final Context context;
    public final MutableState frequency;
    public final byte kind;

    public KeepDaysLambda(AutoBackupStore store, Context context, MutableState frequency, byte kind) {
        this.store = store;
        this.context = context;
        this.frequency = frequency;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int flags = ((Integer) flagsArg).intValue();
        // The composer decides from bit 0 of flags, and from whether the low two bits equal 2,
        // whether this group must run; if not, the earlier output is kept.
        if (!composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Rhythm rhythm = (Rhythm) frequency.getValue();
        Rhythm[] all = Rhythm.values();
        // The step wraps around: with three values, ordinal 2 gives (2 + 1) % 3 = 0, the first
        // value again.
        Rhythm next = all[(rhythm.ordinal() + 1) % all.length];
        // Resolved once per composition from the current rhythm and shown both as the card's value
        // and as the button text.
        String label = ComposeStrings.stringResource(labelOf(rhythm), composer);
        Function2 trailing = (c, f) -> {
            Buttons.textButton(() -> {
                        // next was fixed when this composition ran, so each tap moves one step on
                        // from the value on screen.
                        frequency.setValue(next);
                        store.prefs.edit().putString("rhythm", next.name()).apply();
                        AutoBackupScheduler.scheduleAlarm(context);
                        return Unit.INSTANCE;
                    }, null, true, null, null, null,
                    (Function2) (c2, f2) -> {
                        Texts.text(label, null, Color.UNSPECIFIED, 0L, null, 0L, null, 0L, 0, true, 0, 0, null, (Composer) c2, 0, 0, 0);
                        return Unit.INSTANCE;
                    }, (Composer) c, 0, 0);
            return Unit.INSTANCE;
        };
        LogUtil.Card(0, 20, trailing, composer, Icons.SCHEDULE, null,
                ComposeStrings.stringResource(R.string.auto_frequency, composer), label);
        return Unit.INSTANCE;
    }

    /**
     * Any Rhythm other than Daily or Weekly falls through to the monthly string.
     */
    private static int labelOf(Rhythm rhythm) {
        switch (rhythm) {
            case Daily:
                return R.string.auto_daily;
            case Weekly:
                return R.string.auto_weekly;
            default:
                return R.string.auto_monthly;
        }
    }
}
