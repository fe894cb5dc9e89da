package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

/** Stands in for Compose's MeasureScope: n0 is layout(width, height, alignmentLines, placementBlock). */
public final class MeasureScope implements PolicyIntrinsicScope, ModifierIntrinsicScope {
    public final Density density;
    public final LayoutDirection layoutDirection;
    public ComposeHostView host;

    public MeasureScope(Density density, LayoutDirection layoutDirection) {
        this.density = density;
        this.layoutDirection = layoutDirection;
    }

    /**
     * Any width or height passes here; Compose's layout rejects negative or oversized sizes.
     */
    public MeasureResult n0(int width, int height, Map alignmentLines, Function1 placement) {
        return new MeasureResult(width, height, alignmentLines, placement);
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
