package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollStateLambda implements Function1 {
    public final byte kind;
    public final VectorRootComponent owner;

    public ScrollStateLambda(VectorRootComponent owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        byte k = this.kind;
        VectorRootComponent self = this.owner;
        Unit unit = Unit.INSTANCE;

        switch (k) {
            case 0: {
                VNode measurement = (VNode) arg;
                // The VNode argument is not read. d is set before f.a() runs.
                self.d = true;
                self.f.a();
                return unit;
            }
            default: {
                VectorDrawScope scope = (VectorDrawScope) arg;
                GroupComponent drawBlock = self.b;
                float xOffset = self.k;
                float yOffset = self.l;
                DrawContext context = scope.D();
                long oldClip = context.v();
                context.o().m();
                // The translation by k and l covers only drawBlock. finally restores oldClip
                // through CompilerHelpers.z even if drawing throws.
                try {
                    ((DrawTransform) context.U).scale(xOffset, yOffset, 0L);
                    drawBlock.a(scope);
                } finally {
                    CompilerHelpers.restoreTransform(context, oldClip);
                }
                return unit;
            }
        }
    }
}
