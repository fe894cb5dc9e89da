package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

// Stand-in for LazyColumn: runs the list content on a ListBuilder and composes every item in order,
// each in its own group keyed by the item's key, in a column node.
public final class ListLayouts {
    /**
     * state, verticalArrangement, horizontalAlignment, flingBehavior, reverse, contentPadding,
     * reverseLayout and userScrollEnabled are never read, so unlike LazyColumn there is no
     * scrolling, spacing, padding or reversed order.
     */
    public static void lazyList(int changed, int defaults, Object state, Object verticalArrangement, Object horizontalAlignment,
            Object flingBehavior, Object content, Composer composer, Object reverse, Modifier modifier, Object contentPadding,
            boolean reverseLayout, boolean userScrollEnabled) {
        composer.startReplaceGroup(-740714857);
        ListBuilder builder = new ListBuilder();
        ((Function1) content).invoke(builder);
        Object remembered = composer.rememberedValue();
        LayoutInfo info;
        if (remembered instanceof LayoutInfo) {
            info = (LayoutInfo) remembered;
        } else {
            info = new LayoutInfo();
            composer.updateRememberedValue(info);
        }
        ItemScope scope = new ItemScope(info);
        MaterialComponents.startNode(composer, new ListPolicy(info), MaterialComponents.orEmpty(modifier));
        for (ListBuilder.Entry entry : builder.entries) {
            for (int i = 0; i < entry.count; i++) {
                Object key = entry.keys != null ? entry.keys.invoke(i) : entry.key;
                composer.startReplaceGroup(key != null ? key.hashCode() : i);
                if (entry.indexed) {
                    ((Function4) entry.content).invoke(scope, i, composer, 0);
                } else {
                    ((Function3) entry.content).invoke(scope, composer, 0);
                }
                composer.end(false);
            }
        }
        MaterialComponents.endNode(composer);
        composer.end(false);
    }

    /** A column of the items at full width, as tall as they are; the size given is kept for fillParentMaxSize. */
    static final class ListPolicy implements NodeMeasurePolicy {
        final LayoutInfo info;

        ListPolicy(LayoutInfo info) {
            this.info = info;
        }

        @Override
        public MeasureResult f(MeasureScope scope, List measurables, long constraints) {
            info.maxWidth = ConstraintsReader.h(constraints);
            info.maxHeight = ConstraintsReader.g(constraints);
            int width = ConstraintsReader.h(constraints) == Integer.MAX_VALUE ? 0 : ConstraintsReader.h(constraints);
            java.util.ArrayList<MeasuredPlaceable> placed = new java.util.ArrayList<>();
            int height = 0;
            for (Object m : measurables) {
                MeasuredPlaceable p = ((NodeMeasurable) m).e(ConstraintsFactory.h(0, ConstraintsReader.h(constraints), 0, Integer.MAX_VALUE));
                placed.add(p);
                height += p.U;
                width = Math.max(width, p.T);
            }
            int total = height;
            return scope.n0(ConstraintsReader.constrainWidth(constraints, width), ConstraintsReader.constrainHeight(constraints, total), null, placement -> {
                int y = 0;
                for (MeasuredPlaceable p : placed) {
                    // Every item is placed at x 0, one under another, even past the visible
                    // height, whereas LazyColumn places only visible items and aligns them.
                    PlacementScope.place((PlacementScope) placement, p, 0, y);
                    y += p.U;
                }
                return kotlin.Unit.INSTANCE;
            });
        }
    }
}
