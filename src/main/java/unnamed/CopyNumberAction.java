/*
 * Click action that first sets a shared boolean state to false and then, depending on the byte
 * mode fixed at construction, either opens the number through NumberActions or puts it on the
 * system clipboard.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class CopyNumberAction implements Function0 {

    public final byte mode;
    public final Context context;
    public final String number;
    public final StateHolder pendingState;

    public CopyNumberAction(Context context, String number, StateHolder pendingState, byte mode) {
        this.mode = mode;
        this.context = context;
        this.number = number;
        this.pendingState = pendingState;
    }

    // Mode 0 hands the number to NumberActions; any other mode copies it to the clipboard.
    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                StateHolder stateHolder = this.pendingState;
                // The flag is cleared before the external call, so it is already false even if
                // opening the number throws.
                stateHolder.setValue(Boolean.FALSE);
                NumberActions.open(this.context, this.number);
                return Unit.INSTANCE;
            default:
                this.pendingState.setValue(Boolean.FALSE);
                Context context2 = this.context;
                String str2 = this.number;
                // These getClass calls are null checks: a null context or number throws here,
                // after the state was already cleared.
                context2.getClass();
                str2.getClass();
                ClipboardManager clipboardManager = context2.getSystemService(ClipboardManager.class);
                // getSystemService may return null; in that case nothing is copied, but the state
                // stays cleared.
                if (clipboardManager != null) {
                    // The clip is a plain-text item labelled "Number" that holds the number string
                    // as given.
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("Number", str2));
                }
                return Unit.INSTANCE;
        }
    }
}
