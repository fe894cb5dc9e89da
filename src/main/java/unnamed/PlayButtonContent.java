/*
 * A composable lambda that draws a voice bubble's play button. Each run reads the playing state
 * and picks the pause or play vector, with the matching localized label, drawn in contentColor.
 */
package unnamed;

import com.alriria.messages.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Icon of a voice bubble's play button: pause while the clip plays, play otherwise, in the
 * bubble's content colour.
 */
public final class PlayButtonContent implements Function2 {
    public final byte kind;
    public final long contentColor;
    public final State playing;

    public PlayButtonContent(byte kind, long contentColor, State playing) {
        this.kind = kind;
        this.contentColor = contentColor;
        this.playing = playing;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Bit 0 of changed, and whether its low two bits equal 2, tell the composer whether this
        // group must run. When it may skip, skipToGroupEnd keeps the composer's position in step.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            boolean isPlaying = (Boolean) this.playing.getValue();
            ImageVector icon = isPlaying ? Icons.solid("Pause", false) : Icons.PLAY;
            // The label follows the same flag as the icon, so the description always matches the
            // symbol shown.
            String label = UiResources.stringResource(isPlaying ? R.string.pause : R.string.play, composer);
            IconViews.icon(icon, label, null, this.contentColor, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
