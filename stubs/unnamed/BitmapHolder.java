package unnamed;

import android.graphics.Bitmap;

/** Stands in for Compose's AndroidImageBitmap under the name SuspendTask3 makes it with. */
public final class BitmapHolder extends AndroidImageBitmap {
    public BitmapHolder(Bitmap bitmap) {
        super(bitmap);
    }
}
