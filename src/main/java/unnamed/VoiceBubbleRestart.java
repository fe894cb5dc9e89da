/*
 * Recomposes the voice bubble after its scope is invalidated, calling VoiceBubble again with the
 * captured uri, shape, colours and modifier and the composer passed to invoke.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of MessageComposablesKt.VoiceBubble: runs the voice bubble again with the same
 * arguments.
 */
public final class VoiceBubbleRestart implements Function2 {
    public final String uri;
    public final RoundedShape shape;
    public final long bubbleColor;
    public final long contentColor;
    public final Modifier modifier;
    /**
     * Changed flags of the restarted call; bit 0 is set on them before ChangedFlags.update, and
     * the second invoke argument is only cast to Integer.
     */
    public final int changed;

    public VoiceBubbleRestart(String uri, RoundedShape shape, long bubbleColor, long contentColor, Modifier modifier,
            int changed) {
        this.uri = uri;
        this.shape = shape;
        this.bubbleColor = bubbleColor;
        this.contentColor = contentColor;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        MessageComposablesKt.VoiceBubble(this.uri, this.shape, this.bubbleColor, this.contentColor, this.modifier,
                (Composer) obj, ChangedFlags.update(this.changed | 1));
        return Unit.INSTANCE;
    }
}
