/*
 * Undoes the auto-backup setup. It hands back the folder's URI grant, drops the stored setup keys,
 * resets the screen's three states and reschedules the alarm.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** The remove-setup row (kind 1): forgets folder, passphrase and history, and clears the alarm. */
public final class SetupLambda implements Function0<Object> {
    public final AutoBackupStore store;
    public final Context context;
    public final MutableState folder;
    public final MutableState portable;
    public final MutableState lastRun;
    public final byte kind;

    public SetupLambda(AutoBackupStore store, Context context, MutableState folder, MutableState portable, MutableState lastRun, byte kind) {
        this.store = store;
        this.context = context;
        this.folder = folder;
        this.portable = portable;
        this.lastRun = lastRun;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The folder is read before it is set to null below; otherwise there would be no URI to
        // release.
        Uri tree = (Uri) folder.getValue();
        if (tree != null) {
            // A failed release is swallowed, so the prefs, states and alarm are still reset.
            try {
                context.getContentResolver().releasePersistableUriPermission(tree, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } catch (Throwable e) {
            }
        }
        // apply saves in the background; the states below are set directly, so the screen does not
        // wait for the write.
        store.prefs.edit().remove("folder").remove("phrase").remove("portable").remove("last_run").remove("last_failure").apply();
        folder.setValue(null);
        portable.setValue(Boolean.FALSE);
        lastRun.setValue(Long.valueOf(0L));
        // With no folder stored, scheduleAlarm cancels the alarm.
        AutoBackupScheduler.scheduleAlarm(context);
        return Unit.INSTANCE;
    }
}
