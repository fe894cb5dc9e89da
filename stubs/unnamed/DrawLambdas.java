package unnamed;

import android.graphics.Paint;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stands in for Compose draw lambdas of merged kinds: kind 10 fills the shape with the producer's colour (the text-field container). */
public final class DrawLambdas implements Function1 {
    public final br2 shape;
    public final ColorProducer color;
    public final byte kind;

    public DrawLambdas(br2 shape, ColorProducer color, byte kind) {
        this.shape = shape;
        this.color = color;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        switch (kind) {
            case 10: {
                NodeDrawScope draw = (NodeDrawScope) scope;
                long size = draw.context.size;
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(Color.toArgb(color.a()));
                draw.context.canvas.drawPath(shape.outline(Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) size),
                        draw.density.density), paint);
                return Unit.INSTANCE;
            }
            // Only kind 10 draws in this stub; any other kind throws.
            default:
                throw new UnsupportedOperationException("DrawLambdas kind " + kind);
        }
    }
}
