/*
 * Unlike Compose's paint modifier, the colorFilter handed to paint is dropped, so the painter is
 * never drawn through a color filter.
 */
package unnamed;

import android.graphics.Canvas;

/**
 * Stands in for Compose's Modifier.paint (PainterElement): sizes the node to the painter's intrinsic
 * size within the constraints and draws the painter scaled by the content scale, centred and
 * clipped to the box.
 */
public final class MiscHelpers implements Modifier, LayoutModifierNode, Modifier.Draw {
    public final ContentHolder painter;
    public final Object contentScale;

    public MiscHelpers(ContentHolder painter, Object contentScale) {
        this.painter = painter;
        this.contentScale = contentScale;
    }

    public static Modifier paint(Modifier modifier, ContentHolder painter, Object contentScale, Object colorFilter, int mask) {
        return modifier.then(new MiscHelpers(painter, contentScale));
    }

    @Override
    public MeasureResult e(MeasureScope scope, NodeMeasurable measurable, long constraints) {
        // A painter with no intrinsic size gives NaN here, which rounds to zero, whereas Compose's
        // PainterNode keeps the incoming constraints in that case.
        long size = painter.getIntrinsicSize();
        int width = ConstraintsReader.constrainWidth(constraints, Math.round(Float.intBitsToFloat((int) (size >> 32))));
        int height = ConstraintsReader.constrainHeight(constraints, Math.round(Float.intBitsToFloat((int) size)));
        MeasuredPlaceable placeable = measurable.e(ConstraintsFactory.h(width, width, height, height));
        return scope.n0(width, height, EmptyMapObject.T, new PlaceChildLambda(placeable, (byte) 1));
    }

    @Override
    public void draw(Canvas canvas, int width, int height, Density density, Runnable content) {
        long size = painter.getIntrinsicSize();
        float srcWidth = Float.intBitsToFloat((int) (size >> 32));
        float srcHeight = Float.intBitsToFloat((int) size);
        if (srcWidth > 0 && srcHeight > 0 && width > 0 && height > 0) {
            ContentScales scale = contentScale instanceof ContentScales ? (ContentScales) contentScale : ContentScales.FIT;
            float[] factors = scale.scale(srcWidth, srcHeight, width, height);
            float dstWidth = srcWidth * factors[0];
            float dstHeight = srcHeight * factors[1];
            canvas.save();
            canvas.clipRect(0, 0, width, height);
            canvas.translate((width - dstWidth) / 2, (height - dstHeight) / 2);
            painter.draw(canvas, dstWidth, dstHeight);
            canvas.restore();
        }
        content.run();
    }
}
