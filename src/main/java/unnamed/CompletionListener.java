package unnamed;

import android.media.MediaPlayer;

/** When playback ends, the playing flag is cleared and the listener told; the player stays for the next start. */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final MutableState playing;
    public final PlaybackListener listener;

    public CompletionListener(MutableState playing, PlaybackListener listener) {
        this.playing = playing;
        this.listener = listener;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        playing.setValue(Boolean.FALSE);
        listener.onPlaybackCompleted();
    }
}
