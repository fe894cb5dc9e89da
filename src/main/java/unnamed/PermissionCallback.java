package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Result of the microphone permission request: recording starts only when it was granted.
 */
public final class PermissionCallback implements Function1 {
    public final Function0 startRecording;
    public final byte kind;

    public PermissionCallback(Function0 startRecording, byte kind) {
        this.startRecording = startRecording;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object granted) {
        if ((Boolean) granted) {
            this.startRecording.invoke();
        }
        return Unit.INSTANCE;
    }
}
