package unnamed;

import android.content.Context;
import android.provider.Telephony;

/**
 * What the backup screen needs to know: defaultApp is this app's package while it is the default
 * SMS app, else null (restoring writes SMS rows, which only the default app may do).
 */
public final class BackupState {
    public final String defaultApp;

    public BackupState(Context context) {
        String packageName = context.getPackageName();
        this.defaultApp = packageName.equals(Telephony.Sms.getDefaultSmsPackage(context)) ? packageName : null;
    }

    public final String getDefaultApp() {
        return defaultApp;
    }
}
