package unnamed;

import com.google.zxing.LuminanceSource;

/**
 * Stands in for the state of ZXing's histogram/hybrid binariser that TaggedHolder tag 5 thresholds
 * (blackMatrix): the frame's luminance, the scratch row and histogram, and the cached matrix.
 */
public final class BinarizerState {
    public final Object source;
    public Object cachedMatrix;
    public Object rowBuffer = new byte[0];
    public final Object buckets = new int[32];

    public BinarizerState(LuminanceSource source) {
        this.source = source;
    }
}
