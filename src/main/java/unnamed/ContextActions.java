package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Starts an activity from the conversation screen: kind 0 opens the link found in a message, kind
 * 1 opens the dialer on the conversation's address.
 */
public final class ContextActions implements Function0 {
    public final Context context;
    public final String value;
    public final byte kind;

    public ContextActions(Context context, String value, byte kind) {
        this.context = context;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.value)));
        } else {
            this.context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", this.value, null)));
        }
        return Unit.INSTANCE;
    }
}
