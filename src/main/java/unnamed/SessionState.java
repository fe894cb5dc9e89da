/*
 * Plain holder of session fields with no logic. Every field is public and mutable, so callers read
 * and update them directly.
 */
package unnamed;

public final class SessionState extends ChannelFactory {

    public boolean finished;

    public boolean started;

    public SessionStateValue state;

    // App lock and private screen (MainActivity.onStart/onStop)
    public PreferenceStore settings;

    public FlagState locked;

    public long lastStopTime;

    public android.app.Activity activity;
}
