package unnamed;

import android.graphics.Typeface;

// Stand-in for FontFamily.Resolver: the platform default family at a weight.
public final class FontResolver {
    public static final FontResolver DEFAULT = new FontResolver();

    public Typeface resolve(int weight) {
        return Typeface.create(Typeface.DEFAULT, weight, false);
    }
}
