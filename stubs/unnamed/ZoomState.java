package unnamed;

/**
 * Stands in for Compose's InfiniteTransition.TransitionAnimationState: its start and end values, the
 * animation between them (job), the transition it belongs to (whose running state asks it to
 * refresh its children), whether it finished (settled) and whether it starts on the next frame.
 */
public final class ZoomState {
    public Float startValue;
    public Float endValue;
    public ZoomJob job;
    public final Transition animation;
    public boolean settled;
    public boolean pending;

    public ZoomState(Transition animation, Float startValue, Float endValue) {
        this.animation = animation;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    /** The infinite transition: running is its refresh-children-needed state. */
    public static final class Transition {
        public final MutableState running = StateFactory.mutableStateOf(Boolean.FALSE);
    }
}
