/*
 * Captures every argument of one ComposerBar call so the composition can run the input bar again
 * on its own. The constructor stores them, and invoke replays them in the same order with the
 * composer it is handed and adjusted flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;

/**
 * Restart block of MessageComposablesKt.ComposerBar: runs the input bar again with the same
 * arguments.
 */
public final class ComposerBarRestart implements Function2 {
    /**
     * Each field keeps the argument of the same name exactly as the last call passed it, so a
     * rerun shows the same text, reply, recording and SIM state.
     */
    public final String text;
    public final Function1 onTextChange;
    public final boolean canSend;
    public final boolean encrypted;
    public final Function0 onSend;
    public final Function0 onSchedule;
    public final Function0 onAttach;
    public final ChatMessage replyTo;
    public final String replyName;
    public final Function0 onCancelReply;
    public final boolean recording;
    public final long recordingMillis;
    public final Function0 onStartRecording;
    public final Function0 onCancelRecording;
    public final Function0 onFinishRecording;
    public final List sims;
    public final Function1 onSimSelected;
    public final int changed;

    /**
     * The parameters follow ComposerBar's own order, and invoke passes them back in that order;
     * adding an argument there means adding it here in the same position.
     */
    public ComposerBarRestart(String text, Function1 onTextChange, boolean canSend, boolean encrypted,
            Function0 onSend, Function0 onSchedule, Function0 onAttach, ChatMessage replyTo, String replyName,
            Function0 onCancelReply, boolean recording, long recordingMillis, Function0 onStartRecording,
            Function0 onCancelRecording, Function0 onFinishRecording, List sims, Function1 onSimSelected, int changed) {
        this.text = text;
        this.onTextChange = onTextChange;
        this.canSend = canSend;
        this.encrypted = encrypted;
        this.onSend = onSend;
        this.onSchedule = onSchedule;
        this.onAttach = onAttach;
        this.replyTo = replyTo;
        this.replyName = replyName;
        this.onCancelReply = onCancelReply;
        this.recording = recording;
        this.recordingMillis = recordingMillis;
        this.onStartRecording = onStartRecording;
        this.onCancelRecording = onCancelRecording;
        this.onFinishRecording = onFinishRecording;
        this.sims = sims;
        this.onSimSelected = onSimSelected;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The saved flags get bit 0 set before ChangedFlags.update, so the rerun always has that
        // bit on whatever the caller passed. The second argument is only checked for null by the
        // getClass call above.
        MessageComposablesKt.ComposerBar(this.text, this.onTextChange, this.canSend, this.encrypted, this.onSend,
                this.onSchedule, this.onAttach, this.replyTo, this.replyName, this.onCancelReply, this.recording,
                this.recordingMillis, this.onStartRecording, this.onCancelRecording, this.onFinishRecording, this.sims,
                this.onSimSelected, (Composer) obj, ChangedFlags.update(this.changed | 1));
        return Unit.INSTANCE;
    }
}
