package unnamed;

import android.graphics.Typeface;

// Stand-in for EmojiCompat's MetadataRepo: the emoji typeface once it is loaded.
public final class LoadedData {
    public final Typeface typeface;

    public LoadedData(Typeface typeface) {
        this.typeface = typeface;
    }
}
