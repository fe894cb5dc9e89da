package unnamed;

import android.app.Activity;
import kotlin.jvm.functions.Function0;

/** Lazy initializers of MainActivity; kind 5 builds the app-lock and private-screen state. */
public final class SessionLockProvider implements Function0 {
    private final Activity activity;
    private final byte kind;

    public SessionLockProvider(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 5:
            default:
                SessionState state = new SessionState();
                state.activity = activity;
                state.settings = new PreferenceStore(activity);
                // Locked from the start when the lock is on; the unlock screen clears it.
                state.locked = new FlagState(state.settings.prefs.getBoolean("lock", false), StructuralPolicy.INSTANCE);
                return state;
        }
    }
}
