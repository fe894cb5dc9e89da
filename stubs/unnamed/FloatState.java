package unnamed;

/**
 * Stands in for Compose's MutableFloatState (mutableFloatStateOf). The files pass a voice clip's
 * progress as the player's PlaybackListener: a clip played to its end is back at 0.
 */
public final class FloatState extends SnapshotState implements PlaybackListener {
    private volatile float value;

    public FloatState(float value) {
        this.value = value;
    }

    public float getValue() {
        recordRead();
        return value;
    }

    public void setValue(float value) {
        if (this.value != value) {
            this.value = value;
            changed();
        }
    }

    @Override
    public void onPlaybackCompleted() {
        setValue(0f);
    }
}
