package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

// Stand-in for the vector painter's VectorComponent: the root group, its viewport and tint, drawn scaled
// from the viewport to the size given.
public final class VectorComponent {
    public final ImageVectorBuilder root;
    public final MutableState tintFilter = new FlagState(null, StructuralPolicy.INSTANCE);
    public final MutableState viewportSize = new FlagState(new PackedSize(0L), StructuralPolicy.INSTANCE);
    public String name = "";

    public VectorComponent(ImageVectorBuilder root) {
        this.root = root;
    }

    public void draw(Canvas canvas, float width, float height, TintFilter tint) {
        PackedSize viewport = (PackedSize) viewportSize.getValue();
        float vw = viewport.width() > 0f ? viewport.width() : width;
        float vh = viewport.height() > 0f ? viewport.height() : height;
        TintFilter filter = tint != null ? tint : (TintFilter) tintFilter.getValue();
        // Paints straight onto the canvas on each call, whereas Compose's VectorComponent draws
        // through a cached bitmap.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (filter != null) {
            paint.setColorFilter(filter.toAndroid());
        }
        int save = canvas.save();
        canvas.scale(width / vw, height / vh);
        root.draw(canvas, paint, vw, vh);
        canvas.restoreToCount(save);
    }
}
