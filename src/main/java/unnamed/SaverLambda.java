package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** The auto-backup folder picker's result (kind 0): keeps the grant and asks for the passphrase. */
public final class SaverLambda implements Function1<Object, Object> {
    public final Context context;
    public final MutableState pending;
    public final byte kind;

    public SaverLambda(Context context, MutableState pending, byte kind) {
        this.context = context;
        this.pending = pending;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        Uri tree = (Uri) value;
        // A cancelled picker gives null and changes nothing.
        if (tree == null) {
            return Unit.INSTANCE;
        }
        try {
            context.getContentResolver().takePersistableUriPermission(tree, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } catch (Throwable e) {
        }
        // The folder is stored only once the passphrase dialog is confirmed.
        pending.setValue(tree);
        return Unit.INSTANCE;
    }
}
