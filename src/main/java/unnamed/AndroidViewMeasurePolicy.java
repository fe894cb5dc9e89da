/*
 * Measures a wrapped Android view on behalf of a layout node and reports the size back through the
 * node's measure scope. The main measure method f pushes the values read from ConstraintsReader.j
 * and ConstraintsReader.i onto the first child as minimum width and height, measures the view
 * itself, then builds a result whose placement lambda holds the view and measurePolicy. The four
 * intrinsic methods each call measure on the same view with one side left unspecified and read the
 * other side back. Every method overwrites the view's measured size, so each one reads that size
 * straight after its own measure call.
 */
package unnamed;

import kotlin.collections.MapsKt;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class AndroidViewMeasurePolicy implements NodeMeasurePolicy {
    public final AndroidViewHolder view;
    public final LayoutNodeRef measurePolicy;

    public AndroidViewMeasurePolicy(AndroidViewHolder view, LayoutNodeRef measurePolicy) {
        this.view = view;
        this.measurePolicy = measurePolicy;
    }

    @Override
    public final int a(PolicyIntrinsicScope scope, List list, int constraint) {
        AndroidViewHolder self = this.view;

        ViewGroup.LayoutParams layoutParams = self.getLayoutParams();
        // getClass() throws NullPointerException when the view has no layout params, before any
        // measuring starts.
        layoutParams.getClass();

        int widthSpec = ViewMeasureSpecs.f(0, constraint, layoutParams.width);
        // A spec built with size 0 and mode 0 is MeasureSpec.UNSPECIFIED, so the view picks its
        // own height for the given width.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        self.measure(widthSpec, heightSpec);

        // Methods a and g have identical bodies, as do b and i.
        return self.getMeasuredHeight();
    }

    @Override
    public final int b(PolicyIntrinsicScope scope, List list, int constraint) {
        AndroidViewHolder self = this.view;

        // The width is left unspecified here, so the view picks its own width for the height built
        // from constraint.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        ViewGroup.LayoutParams layoutParams = self.getLayoutParams();
        layoutParams.getClass();

        int heightSpec = ViewMeasureSpecs.f(0, constraint, layoutParams.height);
        self.measure(widthSpec, heightSpec);

        return self.getMeasuredWidth();
    }

    @Override
    public final MeasureResult f(MeasureScope measureScope, List measurables, long constraints) {
        AndroidViewHolder self = this.view;
        int childCount = self.getChildCount();

        // With no children the view is never measured, and the reported size comes straight from
        // ConstraintsReader.j and ConstraintsReader.i.
        if (childCount == 0) {
            return measureScope.n0(
                ConstraintsReader.j(constraints),
                ConstraintsReader.i(constraints),
                MapsKt.emptyMap(),
                new EmptyPlacementLambda((byte) 15)
            );
        }

        // Pass the minimum constraints on to the first child view before measuring.
        if (ConstraintsReader.j(constraints) != 0) {
            // Only child 0 gets these minimums. A value of 0 skips the call, so a minimum set on
            // an earlier pass stays on the child.
            self.getChildAt(0).setMinimumWidth(ConstraintsReader.j(constraints));
        }
        if (ConstraintsReader.i(constraints) != 0) {
            self.getChildAt(0).setMinimumHeight(ConstraintsReader.i(constraints));
        }

        int widthSpec = ViewMeasureSpecs.f(ConstraintsReader.j(constraints), ConstraintsReader.h(constraints), self.getLayoutParams().width);
        int heightSpec = ViewMeasureSpecs.f(ConstraintsReader.i(constraints), ConstraintsReader.g(constraints), self.getLayoutParams().height);
        // The minimums are set before this call so that the measure pass sees them, and
        // getMeasuredWidth and getMeasuredHeight below read the result of this call.
        self.measure(widthSpec, heightSpec);

        return measureScope.n0(
            self.getMeasuredWidth(),
            self.getMeasuredHeight(),
            MapsKt.emptyMap(),
            new ViewPlacementLambda(self, this.measurePolicy, (byte) 2)
        );
    }

    @Override
    public final int g(PolicyIntrinsicScope scope, List list, int constraint) {
        AndroidViewHolder self = this.view;

        ViewGroup.LayoutParams layoutParams = self.getLayoutParams();
        layoutParams.getClass();

        int widthSpec = ViewMeasureSpecs.f(0, constraint, layoutParams.width);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        self.measure(widthSpec, heightSpec);

        return self.getMeasuredHeight();
    }

    @Override
    public final int i(PolicyIntrinsicScope scope, List list, int constraint) {
        AndroidViewHolder self = this.view;

        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        ViewGroup.LayoutParams layoutParams = self.getLayoutParams();
        layoutParams.getClass();

        int heightSpec = ViewMeasureSpecs.f(0, constraint, layoutParams.height);
        self.measure(widthSpec, heightSpec);

        return self.getMeasuredWidth();
    }
}
