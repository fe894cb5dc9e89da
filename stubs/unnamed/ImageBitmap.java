package unnamed;

import android.graphics.Bitmap;

/** Stands in for Compose's ImageBitmap: here always an Android bitmap. */
public abstract class ImageBitmap {
    public final Bitmap bitmap;

    protected ImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }
}
