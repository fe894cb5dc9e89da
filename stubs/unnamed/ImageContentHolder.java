package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/** Stands in for Compose's BitmapPainter: draws a bitmap (srcSize packed as width << 32 | height) into the box. */
public final class ImageContentHolder extends ContentHolder {
    public final ImageContent image;
    public final long srcSize;
    public int filterQuality = 1;

    public ImageContentHolder(ImageContent image, long srcSize) {
        this.image = image;
        this.srcSize = srcSize;
    }

    @Override
    public long getIntrinsicSize() {
        return NodeDrawScope.pack((int) (srcSize >> 32), (int) srcSize);
    }

    @Override
    public void draw(Canvas canvas, float width, float height) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(filterQuality != 0);
        // The source rectangle always starts at the origin, whereas Compose's BitmapPainter also
        // takes a source offset.
        canvas.drawBitmap(image.bitmap, new Rect(0, 0, (int) (srcSize >> 32), (int) srcSize), new RectF(0, 0, width, height), paint);
    }
}
