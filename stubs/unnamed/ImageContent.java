package unnamed;

import android.graphics.Bitmap;

/** Stands in for Compose's ImageBitmap as the Image(bitmap) composable takes it. */
public class ImageContent extends ImageBitmap {
    public ImageContent(Bitmap bitmap) {
        super(bitmap);
    }
}
