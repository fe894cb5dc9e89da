package unnamed;

import android.graphics.Canvas;
import kotlin.jvm.functions.Function1;

// Stand-in for Compose's Modifier.drawBehind: the block draws into a DrawScope of the node's size,
// then the content draws over it.
public final class ModifierExtensions {
    private ModifierExtensions() {
    }

    public static Modifier withLambda(Modifier modifier, Function1 block) {
        return modifier.then(new DrawBehind(block));
    }

    static final class DrawBehind implements Modifier, Modifier.Draw {
        final Function1 block;

        DrawBehind(Function1 block) {
            this.block = block;
        }

        @Override
        public void draw(Canvas canvas, int width, int height, Density density, Runnable content) {
            block.invoke(new NodeDrawScope(canvas, width, height, density, LayoutDirection.Ltr));
            content.run();
        }
    }
}
