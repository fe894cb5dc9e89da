/*
 * Renders the dialog body as a column of items, one per entry of CHOICES and in that order. Each
 * label is a string resource for 0 and DisappearingTimers.describe otherwise. A tap passes that
 * entry's seconds to onSelect, and the item matching currentSeconds is drawn with a check mark.
 */
package unnamed;

import android.content.Context;

import com.alriria.messages.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Choices of the disappearing-messages dialog: off, 5 minutes, 1 hour, 1 day, 1 week. The current
 * one is marked; a tap hands the chosen seconds to onSelect.
 */
public final class TimerOptions implements Function2 {
    /**
     * Seconds for each choice: 0, then 5 minutes (300), 1 hour (3600), 1 day (86400) and 1 week
     * (604800). A currentSeconds that is not in this array marks no row.
     */
    public static final int[] CHOICES = {0, 300, 3600, 86400, 604800};
    public final int currentSeconds;
    public final Function1 onSelect;

    public TimerOptions(int currentSeconds, Function1 onSelect) {
        this.currentSeconds = currentSeconds;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // When the composer reports that this group need not run again, the whole column is
        // skipped and nothing is emitted.
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
        MaterialComponents.startNode(composer, Columns.measurePolicy(Layouts.TOP, LayoutConstants.START, composer, 0), EmptyModifier.INSTANCE);
        for (int seconds : CHOICES) {
            String label = seconds == 0 ? UiResources.stringResource(R.string.timer_off, composer) : DisappearingTimers.describe(context, seconds);
            // Only an exact match is marked: with currentSeconds 3600, only the 1-hour row gets
            // the check mark and the primary colour, and every other row uses onSurface.
            boolean current = seconds == this.currentSeconds;
            Function1 onSelect = this.onSelect;
            Buttons.Item((kotlin.jvm.functions.Function0) () -> onSelect.invoke(seconds), null, false, null, null, null, null, null,
                    (Function2) (c, f) -> {
                        Composer itemComposer = (Composer) c;
                        ThemeValues theme = (ThemeValues) itemComposer.consume(Theme.LOCAL_THEME);
                        Texts.text(current ? "\u2713 " + label : label, null, current ? theme.colors.primary : theme.colors.onSurface, 0L, null,
                                0L, null, 0L, 0, false, 0, 0, theme.typography.bodyLarge, itemComposer, 0, 0, 131066);
                        return Unit.INSTANCE;
                    }, composer, 0, 254);
        }
        MaterialComponents.endNode(composer);
        return Unit.INSTANCE;
    }
}
