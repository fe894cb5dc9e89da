package unnamed;

/**
 * Stands in for Compose's TargetBasedAnimation as an infinite transition builds it: the animation
 * spec and type converter (named after the camera types here) from start to end, with its initial
 * velocity (null for none).
 */
public final class ZoomJob {
    public final ZoomSource animationSpec;
    public final Logger typeConverter;
    public final Float startValue;
    public final Float endValue;
    public final Object initialVelocity;

    public ZoomJob(ZoomSource animationSpec, Logger typeConverter, Float startValue, Float endValue, Object initialVelocity) {
        this.animationSpec = animationSpec;
        this.typeConverter = typeConverter;
        this.startValue = startValue;
        this.endValue = endValue;
        this.initialVelocity = initialVelocity;
    }
}
