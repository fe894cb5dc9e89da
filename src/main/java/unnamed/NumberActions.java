package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** What a tap on a phone number does: opens the dialer with it. */
public final class NumberActions {
    private NumberActions() {
    }

    public static void open(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
