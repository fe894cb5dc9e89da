/*
 * Draws a captured object onto the draw scope's canvas, with kind choosing how; only kind 6 is
 * handled and every other kind throws.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Draw lambdas of merged kinds; kind 6 draws the drawable over the whole draw area (AvatarStore.DrawableAvatar). */
public final class DrawableFillLambda implements Function1 {
    public final Object captured;
    public final byte kind;

    public DrawableFillLambda(Object captured, byte kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        switch (kind) {
            case 6: {
                NodeDrawScope draw = (NodeDrawScope) scope;
                long size = draw.context.size;
                Drawable drawable = (Drawable) captured;
                // size holds the width's float bits in its high 32 bits and the height's in the
                // low 32; a 120.7 by 80.0 area gives bounds 0, 0, 120, 80, because the fraction is
                // cut off.
                drawable.setBounds(0, 0, (int) Float.intBitsToFloat((int) (size >> 32)), (int) Float.intBitsToFloat((int) size));
                drawable.draw(draw.context.canvas);
                return Unit.INSTANCE;
            }
            default:
                throw new UnsupportedOperationException("DrawableFillLambda kind " + kind);
        }
    }
}
