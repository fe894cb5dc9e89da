/*
 * Forces a child to one exact size taken from four candidate builders. e() tries them in
 * width-first or height-first order depending on reverse, in two passes: with the pf.isSatisfiedBy
 * check, then without it. The first nonzero candidate becomes fixed constraints. If all eight are
 * zero, the child gets the incoming constraints unchanged. The four intrinsic overrides derive one
 * side from the other at the same ratio, and defer to the child when the given side is
 * Integer.MAX_VALUE.
 */
package unnamed;

import kotlin.collections.MapsKt;

/**
 * Layout node that sizes its content so that width / height equals {@link #scale}.
 * Candidate sizes are packed as {@code width << 32 | height}; 0 means "no fitting size".
 */
public final class ScaleModifier extends ScaleNodeBase implements LayoutModifierNode {

    /**
     * When false, width-derived candidates (divideSecond, divideSecondAny) come before
     * height-derived ones at each step. When true, the order is swapped.
     */
    public boolean reverse;
    public float scale;

    /**
     * Height for the width from ConstraintsReader.h, packed width in the high half. Example: width 300, scale
     * 1.5 gives height 200, packed as 300L << 32 | 200. Returns 0 when the width is
     * Integer.MAX_VALUE, the rounded height is not positive, or noScale is set and pf.isSatisfiedBy rejects
     * the pair.
     */
    public long divideSecond(long constraints, boolean noScale) {
        int boundWidth = ConstraintsReader.h(constraints);
        if (boundWidth != Integer.MAX_VALUE) {
            // The division is in float, and Math.round saturates at Integer.MAX_VALUE, so a tiny
            // scale cannot wrap the height to a negative value.
            int scaledHeight = Math.round(boundWidth / scale);

            if (scaledHeight > 0 && (!noScale || pf.isSatisfiedBy(boundWidth, scaledHeight, constraints))) {
                return (long) boundWidth << 32 | (scaledHeight & 0xFFFFFFFFL);
            }
        }
        return 0L;
    }

    /**
     * Mirror of divideSecond: the height comes from ConstraintsReader.g and width = round(height * scale).
     * Example: height 200, scale 1.5 gives width 300.
     */
    public long scaleFirst(long constraints, boolean noScale) {
        int boundHeight = ConstraintsReader.g(constraints);
        if (boundHeight != Integer.MAX_VALUE) {
            // A height of 0 rounds to width 0, which fails the > 0 test and yields 0.
            int scaledWidth = Math.round(boundHeight * scale);

            if (scaledWidth > 0 && (!noScale || pf.isSatisfiedBy(scaledWidth, boundHeight, constraints))) {
                return (long) scaledWidth << 32 | (boundHeight & 0xFFFFFFFFL);
            }
        }
        return 0L;
    }

    /**
     * Same as divideSecond but without the Integer.MAX_VALUE check, so any value from ConstraintsReader.j is
     * tried.
     */
    public long divideSecondAny(long constraints, boolean noScale) {
        // With no Integer.MAX_VALUE guard, an unbounded width still yields a candidate. In the
        // unchecked pass only the > 0 test can reject it.
        int boundWidth = ConstraintsReader.j(constraints);

        int scaledHeight = Math.round(boundWidth / scale);

        if (scaledHeight > 0 && (!noScale || pf.isSatisfiedBy(boundWidth, scaledHeight, constraints))) {
            return (long) boundWidth << 32 | (scaledHeight & 0xFFFFFFFFL);
        }
        return 0L;
    }

    /**
     * Mirror of divideSecondAny: the height comes from ConstraintsReader.i with no
     * Integer.MAX_VALUE guard, and width = round(height * scale). For scale 1.5, height
     * Integer.MAX_VALUE saturates to width Integer.MAX_VALUE instead of wrapping.
     */
    public long scaleFirstAny(long constraints, boolean noScale) {
        int boundHeight = ConstraintsReader.i(constraints);

        int scaledWidth = Math.round(boundHeight * scale);

        if (scaledWidth > 0 && (!noScale || pf.isSatisfiedBy(scaledWidth, boundHeight, constraints))) {
            return (long) scaledWidth << 32 | (boundHeight & 0xFFFFFFFFL);
        }
        return 0L;

    }

    @Override
    public MeasureResult e(MeasureScope owner, NodeMeasurable measurable, long constraints) {
        long size;

        // Try each candidate in turn until one yields a size; checked candidates come first.
        if (!reverse) {
            size = divideSecond(constraints, true);
            if (IntSizes.a(size, 0L)) {
                size = scaleFirst(constraints, true);
                if (IntSizes.a(size, 0L)) {
                    size = divideSecondAny(constraints, true);
                    if (IntSizes.a(size, 0L)) {
                        size = scaleFirstAny(constraints, true);
                        if (IntSizes.a(size, 0L)) {
                            size = divideSecond(constraints, false);
                            if (IntSizes.a(size, 0L)) {
                                size = scaleFirst(constraints, false);
                                if (IntSizes.a(size, 0L)) {
                                    size = divideSecondAny(constraints, false);
                                    if (IntSizes.a(size, 0L)) {
                                        size = scaleFirstAny(constraints, false);
                                        if (IntSizes.a(size, 0L))
                                            size = 0L;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            size = scaleFirst(constraints, true);
            if (IntSizes.a(size, 0L)) {
                size = divideSecond(constraints, true);
                if (IntSizes.a(size, 0L)) {
                    size = scaleFirstAny(constraints, true);
                    if (IntSizes.a(size, 0L)) {
                        size = divideSecondAny(constraints, true);
                        if (IntSizes.a(size, 0L)) {
                            size = scaleFirst(constraints, false);
                            if (IntSizes.a(size, 0L)) {
                                size = divideSecond(constraints, false);
                                if (IntSizes.a(size, 0L)) {
                                    size = scaleFirstAny(constraints, false);
                                    if (IntSizes.a(size, 0L)) {
                                        size = divideSecondAny(constraints, false);
                                        if (IntSizes.a(size, 0L))
                                            size = 0L;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        if (!IntSizes.a(size, 0L)) {
            int w = (int) (size >> 32);
            // The literal 0xFFFFFFFF is the int -1, widened to all 64 bits, so the mask keeps
            // every bit and the int cast alone takes the low half.
            int h = (int) (size & 0xFFFFFFFF);

            boolean correct = w >= 0 & h >= 0;
            if (!correct) PreconditionFailure.a("width and height must be >= 0");

            constraints = ConstraintsFactory.h(w, w, h, h);
        }

        // When no candidate was found, constraints are still the caller's originals, so the child
        // measures freely within them.
        MeasuredPlaceable placeable = measurable.e(constraints);

        int width = placeable.T;
        int height = placeable.U;

        return owner.n0(width, height, MapsKt.emptyMap(), new PlaceChildLambda(placeable, (byte) 1));
    }

    @Override
    public int C(ModifierIntrinsicScope scope, NodeMeasurable measurable, int width) {
        // Width 300 with scale 1.5 gives 200. An unbounded width defers to measurable.b0.
        if (width != Integer.MAX_VALUE) {
            return Math.round(width / scale);
        }
        return measurable.b0(width);
    }

    @Override
    public int T(ModifierIntrinsicScope scope, NodeMeasurable measurable, int height) {
        if (height != Integer.MAX_VALUE) {
            return Math.round(height * scale);
        }
        return measurable.O(height);
    }

    @Override
    public int o(ModifierIntrinsicScope scope, NodeMeasurable measurable, int width) {
        if (width != Integer.MAX_VALUE) {
            return Math.round(width / scale);
        }
        return measurable.f(width);
    }

    @Override
    public int f(ModifierIntrinsicScope scope, NodeMeasurable measurable, int width) {
        // Multiplies by scale like T, so 200 with scale 1.5 gives 300. Integer.MAX_VALUE defers to
        // measurable.Y.
        if (width != Integer.MAX_VALUE) {
            return Math.round(width * scale);
        }
        return measurable.Y(width);
    }
}
