/*
 * Runs once to settle every init callback it was given: status 1 marks each entry's flag true and
 * its holder successful, and any other status marks each holder FAILED.
 */
package unnamed;

import androidx.core.util.Preconditions;

import java.util.ArrayList;
import java.util.List;

public final class InitCallbackRunner implements Runnable {
    public final ArrayList<CallbackEntry> holder;
    public final byte status;

    public InitCallbackRunner(List<CallbackEntry> callbacks, int state, Throwable t) {
        Preconditions.checkNotNull(callbacks, "initCallbacks cannot be null");
        // The list is copied so later changes to the caller's list do not change what run visits;
        // a null list throws with the given message.
        this.holder = new ArrayList<>(callbacks);
        // Only the low 8 bits of state are kept, so 257 becomes 1.
        this.status = (byte) state;
    }

    @Override
    public void run() {
        int i = 0;
        int size = holder.size();
        if (status != 1) {
            while (i < size) {
                CallbackEntry callback = holder.get(i);
                callback.holder.status = CoroutineRunner.FAILED;
                ++i;
            }
        } else {
            while (i < size) {
                CallbackEntry callback = holder.get(i);
                callback.flag.setValue(true);
                callback.holder.status = new BooleanResult(true);
                ++i;
            }
        }
    }
}
