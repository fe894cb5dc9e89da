/*
 * Draws one part of the run-now result dialog, chosen by kind, from the backup result it holds.
 * Only a BackupFailure counts as failed, so any other result gets the success title and icon.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.alriria.messages.R;

/** The run-now result dialog's parts: title (kind 0), text (kind 1) and icon (kind 2). */
public final class ResultLambda implements Function2 {
    public final BackupResult result;
    public final byte kind;

    public ResultLambda(BackupResult result, byte kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int flags = ((Integer) flagsArg).intValue();
        // When the composer reports that nothing changed, the group is skipped and nothing is
        // drawn.
        if (!composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        boolean failed = result instanceof BackupFailure;
        switch (kind) {
            case 0:
                Texts.text(ComposeStrings.stringResource(failed ? R.string.auto_failed_title : R.string.auto_done_title, composer),
                        null, Color.UNSPECIFIED, 0L, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0);
                break;
            case 1:
                // Kind 1 shows the result's own detail text, the same for success and failure.
                Texts.text(result.getDetail(), null, Color.UNSPECIFIED, 0L, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0);
                break;
            default:
                // Every kind other than 0 and 1 draws the icon: Error in the theme's error colour
                // on failure, CheckCircle in the primary colour otherwise.
                ColorScheme colors = ((ThemeValues) composer.consume(Theme.LOCAL_THEME)).colors;
                IconViews.icon(Icons.solid(failed ? "Error" : "CheckCircle", false), null, null,
                        failed ? colors.error : colors.primary, composer, 0, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
