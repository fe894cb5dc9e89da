package unnamed;

/** Told when a voice or video message has played to its end. */
public interface PlaybackListener {
    void onPlaybackCompleted();
}
