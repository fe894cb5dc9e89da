package unnamed;

import android.graphics.Canvas;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for Compose's DrawModifierKt as AvatarStore calls it: drawBehind, and drawWithCache (here drawn at once, like drawBehind);
 * and emptyContent, the empty content a wrapped composition starts with.
 */
public final class DrawModifiers {
    public static final d30 emptyContent = (composer, changed) -> kotlin.Unit.INSTANCE;

    private DrawModifiers() {
    }

    public static ThenModifier drawBehind(ThenModifier modifier, Function1 onDraw) {
        return modifier.c(new Behind(onDraw));
    }

    public static ThenModifier drawWithCache(ThenModifier modifier, Function1 onDraw) {
        return modifier.c(new Behind(onDraw));
    }

    /** Runs onDraw on a draw scope over the node's canvas, under the node's content. */
    static final class Behind implements ThenModifier, Modifier.Draw {
        final Function1 onDraw;

        Behind(Function1 onDraw) {
            this.onDraw = onDraw;
        }

        @Override
        public void draw(Canvas canvas, int width, int height, Density density, Runnable content) {
            onDraw.invoke(new NodeDrawScope(canvas, width, height, density, LayoutDirection.Ltr));
            content.run();
        }

        public boolean equals(Object other) {
            return other instanceof Behind && ((Behind) other).onDraw == onDraw;
        }

        public int hashCode() {
            return onDraw.hashCode();
        }
    }
}
