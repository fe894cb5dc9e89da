package unnamed;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Starts recording a voice message: on success the start time is noted and the recording flag set;
 * when the microphone can't be used, micUnavailable is shown instead.
 */
public final class StartRecording implements Function0 {
    public final AudioRecordingManager recorder;
    public final Context context;
    public final String micUnavailable;
    public final LongState startedAt;
    public final MutableState recording;

    public StartRecording(AudioRecordingManager recorder, Context context, String micUnavailable, LongState startedAt,
            MutableState recording) {
        this.recorder = recorder;
        this.context = context;
        this.micUnavailable = micUnavailable;
        this.startedAt = startedAt;
        this.recording = recording;
    }

    @Override
    public final Object invoke() {
        if (this.recorder.start()) {
            this.startedAt.setLongValue(System.currentTimeMillis());
            this.recording.setValue(Boolean.TRUE);
        } else {
            Toast.makeText(this.context, this.micUnavailable, Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
