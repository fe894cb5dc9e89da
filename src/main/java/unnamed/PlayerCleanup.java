package unnamed;

import android.media.MediaPlayer;

import kotlin.jvm.functions.Function1;

/**
 * Disposable effect of a voice bubble: when the bubble leaves or its clip changes, the player it
 * made is released and forgotten.
 */
public final class PlayerCleanup implements Function1 {
    public final MutableState player;
    public final byte kind;

    public PlayerCleanup(MutableState player, byte kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        MutableState player = this.player;
        return (Disposable) () -> {
            MediaPlayer mediaPlayer = (MediaPlayer) player.getValue();
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            player.setValue(null);
        };
    }
}
