package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Values made on demand for the conversation screen: kind 18 is the fresh draft of a
 * conversation (the text it was opened with), saved across recreation by rememberSaveable; kind 17 reads a voice clip's playback
 * progress (0 to 1) for its progress bar.
 */
public final class InitialValues implements Function0 {
    public final Object captured;
    public final byte kind;

    public InitialValues(Object captured, byte kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 17) {
            return ((FloatState) this.captured).getValue();
        }
        return StateFactory.mutableStateOf(((Conversation) this.captured).draft);
    }
}
