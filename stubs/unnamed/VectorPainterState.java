package unnamed;

import android.graphics.Canvas;

// Stand-in for Compose's VectorPainter: intrinsic size, auto-mirror flag and the vector component it draws.
public final class VectorPainterState {
    public final MutableState size = new FlagState(new PackedSize(0L), StructuralPolicy.INSTANCE);
    public final MutableState autoMirror = new FlagState(Boolean.FALSE, StructuralPolicy.INSTANCE);
    public final VectorComponent vector;

    public VectorPainterState(ImageVectorBuilder root) {
        this.vector = new VectorComponent(root);
    }

    /** A painter for an ImageVector: its groups and paths turned into render nodes (as rememberVectorPainter does). */
    public static VectorPainterState of(ImageVector image, float density) {
        ImageVectorBuilder root = new ImageVectorBuilder();
        copy(root, image.root);
        VectorPainterState painter = new VectorPainterState(root);
        float w = image.defaultWidth * density;
        float h = image.defaultHeight * density;
        painter.size.setValue(new PackedSize(pack(w, h)));
        painter.vector.viewportSize.setValue(new PackedSize(pack(Float.isNaN(image.viewportWidth) ? w : image.viewportWidth,
                Float.isNaN(image.viewportHeight) ? h : image.viewportHeight)));
        painter.vector.name = image.name;
        return painter;
    }

    private static long pack(float a, float b) {
        return (long) Float.floatToRawIntBits(a) << 32 | Float.floatToRawIntBits(b) & 0xffffffffL;
    }

    private static void copy(ImageVectorBuilder to, VectorGroup from) {
        for (int i = 0; i < from.children.size(); i++) {
            Object child = from.children.get(i);
            // Line cap, join, miter and trim are not copied here, whereas rememberVectorPainter
            // copies them too.
            if (child instanceof VectorPath) {
                VectorPath path = (VectorPath) child;
                PathBuilder component = new PathBuilder();
                component.pathData = path.pathData;
                component.isPathDirty = true;
                component.pathHolder.path.setFillType(path.fillType == 1 ? android.graphics.Path.FillType.EVEN_ODD : android.graphics.Path.FillType.WINDING);
                component.fill = path.fill;
                component.fillAlpha = path.fillAlpha;
                component.stroke = path.stroke;
                component.strokeAlpha = path.strokeAlpha;
                component.strokeLineWidth = path.strokeLineWidth;
                component.invalidate();
                to.insertAt(i, component);
            } else if (child instanceof VectorGroup) {
                VectorGroup group = (VectorGroup) child;
                ImageVectorBuilder component = new ImageVectorBuilder();
                component.name = group.name;
                component.rotation = group.rotation;
                component.scaleX = group.scaleX;
                component.scaleY = group.scaleY;
                component.translationX = group.translationX;
                component.translationY = group.translationY;
                component.pivotX = group.pivotX;
                component.pivotY = group.pivotY;
                component.clipPathData = group.clipPathData;
                copy(component, group);
                to.insertAt(i, component);
            }
        }
    }

    public void draw(Canvas canvas, float width, float height, TintFilter tint) {
        boolean mirror = (Boolean) autoMirror.getValue();
        int save = canvas.save();
        // Mirrors whenever the flag is set, while Compose's VectorPainter mirrors only under a
        // right-to-left layout.
        if (mirror) {
            canvas.scale(-1f, 1f, width / 2f, height / 2f);
        }
        vector.draw(canvas, width, height, tint);
        canvas.restoreToCount(save);
    }
}
