package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for a merged draw lambda; kind 29 is the radio button's: a ring of the color state's
 * color, 2 dp wide, and a filled dot of the radius state (0 when unchecked) in its middle.
 */
public final class DrawIndicator implements Function1 {
    public final State color;
    public final State radius;
    public final byte kind;

    public DrawIndicator(State color, State radius, byte kind) {
        this.color = color;
        this.radius = radius;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        NodeDrawScope scope = (NodeDrawScope) receiver;
        long size = scope.getSize();
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) size);
        long center = NodeDrawScope.pack(width / 2f, height / 2f);
        long colorValue = ((ColorValue) color.getValue()).value;
        float stroke = scope.getDensity() * 2f;
        scope.drawCircleAt(colorValue, Math.min(width, height) / 2f - stroke / 2f, center, new StrokeStyle(stroke, 0));
        float dot = scope.getDensity() * (Float) radius.getValue() - stroke / 2f;
        if (dot > 0f) {
            scope.drawCircleAt(colorValue, dot, center, FillStyle.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
