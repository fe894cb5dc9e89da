package unnamed;

import android.graphics.Canvas;
import java.util.List;

/**
 * Stands in for Compose's Modifier: an ordered chain of elements, outermost first. Elements that
 * are LayoutModifierNode (layout modifiers) wrap the measurement; the elements after one decorate the box it
 * wraps. Draw, Semantics and ParentData are the element roles the layout nodes understand;
 * ModifierNodeElement elements create a ModifierNode that takes the element's place.
 */
public interface Modifier {

    default Modifier then(Modifier other) {
        if (other == null || other == EmptyModifier.INSTANCE) {
            return this;
        }
        return new Chain(this, other);
    }

    /** Adds the elements of this modifier to out, outermost first. */
    default void collect(List out) {
        out.add(this);
    }

    /** Two modifiers, one after the other. */
    final class Chain implements Modifier {
        public final Modifier outer;
        public final Modifier inner;

        public Chain(Modifier outer, Modifier inner) {
            this.outer = outer;
            this.inner = inner;
        }

        @Override
        public void collect(List out) {
            outer.collect(out);
            inner.collect(out);
        }

        public boolean equals(Object other) {
            return other instanceof Chain && ((Chain) other).outer.equals(outer) && ((Chain) other).inner.equals(inner);
        }

        public int hashCode() {
            return outer.hashCode() * 31 + inner.hashCode();
        }
    }

    /** Draws over width by height pixels; content draws what lies inside (the rest of the chain). */
    interface Draw {
        void draw(Canvas canvas, int width, int height, Density density, Runnable content);
    }

    /** Adds semantics properties (LayoutNode.TEXT, ON_CLICK, ...) to its layout node. */
    interface Semantics {
        void addTo(java.util.Map properties);
    }

    /** Changes what the parent's measure policy sees as the child's parent data. */
    interface ParentData {
        Object modifyParentData(Object parentData);
    }
}
