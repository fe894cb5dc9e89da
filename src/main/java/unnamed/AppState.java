package unnamed;

/** Whether MainActivity is resumed (set in onResume, cleared in onPause). */
public final class AppState {
    public static volatile boolean isForeground;

    private AppState() {
    }
}
