package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

/**
 * Draws behind the empty state a halo in the content colour, its alpha read from callback at draw
 * time: a circle for search results, a rounded box for the conversation list.
 */
public final class ModifierLambda implements Function1 {
    public final long color;
    public final Function0 callback;
    public final boolean isSearch;

    public ModifierLambda(long color, Function0 callback, boolean isSearch) {
        this.color = color;
        this.callback = callback;
        this.isSearch = isSearch;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope scope = (DrawScope) obj;
        long tint = Color.copyAlpha(((Number) this.callback.invoke()).floatValue(), this.color);
        long size = scope.getSize();
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) size);
        if (this.isSearch) {
            scope.drawCircleAt(tint, Math.min(width, height) / 2f, scope.getCenter(), FillStyle.INSTANCE);
        } else {
            float radius = Math.min(width, height) / 8f;
            scope.drawRoundRect(new SolidColor(tint), 0L, size, NodeDrawScope.pack(radius, radius), 1f, FillStyle.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
