package unnamed;

/** Told when the call (or capture session) it listens to has ended. */
public interface CallListener {
    void onCallEnded(ActiveCall call);
}
