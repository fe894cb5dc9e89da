/*
 * Serves as the placement step of a box layout: the measured child, sizes and policy are captured
 * when the object is built, and each invoke passes them with the placement scope to
 * ContentDrawer.drawContent.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Places a box's one child (shape, measured from border) in the box, by size fixed at construction.
 */
public final class DrawContentAction implements Function1 {
   public final Placeable shape;
   public final NodeMeasurable border;
   public final LayoutScope layoutScope;
   public final int width;
   public final int height;
   public final BoxMeasurePolicy style;

   public DrawContentAction(Placeable shape, NodeMeasurable border, LayoutScope layoutScope, int width, int height, BoxMeasurePolicy style) {
      this.shape = shape;
      this.border = border;
      this.layoutScope = layoutScope;
      this.width = width;
      this.height = height;
      this.style = style;
   }

   @Override
   public final Object invoke(Object arg) {
      PlacementScope scope = (PlacementScope) arg;
      // Layout direction and alignment are read on every invoke rather than stored, so placement
      // uses their values at placement time.
      LayoutDirection layoutDirection = this.layoutScope.getLayoutDirection();
      Alignment alignment = this.style.alignment;
      ContentDrawer.drawContent(scope, this.shape, this.border, layoutDirection, this.width, this.height, alignment);
      return Unit.INSTANCE;
   }
}
