package unnamed;

/**
 * Stands in for Compose's ColorSpaces.Rgb as ScaleFunction reads it: the component range e..f and
 * the transfer functions k (linear to encoded, oetf) and n (encoded to linear, eotf).
 */
public final class RgbColorSpace {
    public final float e;
    public final float f;
    public final Transfer k;
    public final Transfer n;

    public RgbColorSpace(float min, float max, Transfer oetf, Transfer eotf) {
        this.e = min;
        this.f = max;
        this.k = oetf;
        this.n = eotf;
    }

    /** A transfer function of one colour component. */
    public interface Transfer {
        double b(double value);
    }
}
