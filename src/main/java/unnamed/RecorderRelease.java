package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Disposable effect of the conversation screen: leaving it drops an unfinished voice recording.
 */
public final class RecorderRelease implements Function1 {
    public final AudioRecordingManager recorder;
    public final byte kind;

    public RecorderRelease(AudioRecordingManager recorder, byte kind) {
        this.recorder = recorder;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        AudioRecordingManager recorder = this.recorder;
        return (Disposable) recorder::release;
    }
}
