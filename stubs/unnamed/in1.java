package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

/** Stands in for Compose's MeasureScope: n0 is layout(width, height, alignmentLines, placementBlock). */
public final class in1 implements PolicyIntrinsicScope, ModifierIntrinsicScope {
    public final Density density;
    public final LayoutDirection layoutDirection;
    public ComposeHostView host;

    public in1(Density density, LayoutDirection layoutDirection) {
        this.density = density;
        this.layoutDirection = layoutDirection;
    }

    public hn1 n0(int width, int height, Map alignmentLines, Function1 placement) {
        return new hn1(width, height, alignmentLines, placement);
    }

    public int roundToPx(float dp) {
        return density.roundToPx(dp);
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }

    @Override
    public Density getDensityValue() {
        return density;
    }
}
