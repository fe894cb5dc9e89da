package unnamed;

import android.graphics.Bitmap;

/** Stands in for Compose's AndroidImageBitmap: an ImageBitmap over an Android Bitmap. */
public class AndroidImageBitmap extends ImageContent {
    public AndroidImageBitmap(Bitmap bitmap) {
        super(bitmap);
    }
}
