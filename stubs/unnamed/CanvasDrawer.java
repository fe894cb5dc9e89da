package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/** Stands in for Compose's CanvasDrawScope: the canvas being drawn on and the paints it draws with. */
public final class CanvasDrawer {
    public final Params params;

    public CanvasDrawer(Canvas canvas) {
        this.params = new Params(new DrawCanvas(canvas));
    }

    /** Paint for a brush (or none), style, alpha, colour filter, blend mode (3 is source-over) and quality. */
    public Paint obtainPaint(Brush brush, DrawStyle style, float alpha, ColorFilter colorFilter, int blendMode, int quality) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(quality != 0);
        if (brush != null) {
            brush.applyTo(paint, 0f, 0f);
        }
        style.applyTo(paint);
        paint.setAlpha(Math.round(paint.getAlpha() * alpha));
        if (colorFilter != null) {
            paint.setColorFilter(colorFilter.filter);
        }
        if (blendMode == 0) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        return paint;
    }

    /** The parameters of the current drawing: its canvas. */
    public static final class Params {
        public final DrawCanvas canvas;

        Params(DrawCanvas canvas) {
            this.canvas = canvas;
        }
    }

    /** Compose's Canvas over an Android canvas. */
    public static final class DrawCanvas {
        public final Canvas nativeCanvas;

        DrawCanvas(Canvas nativeCanvas) {
            this.nativeCanvas = nativeCanvas;
        }

        public void m() {
            nativeCanvas.save();
        }

        public void drawImage(ImageBitmap image, Paint paint) {
            nativeCanvas.drawBitmap(image.bitmap, 0f, 0f, paint);
        }
    }
}
