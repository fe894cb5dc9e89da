package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Draws the content with the size and shape fixed at construction.
 */
public final class DrawContentAction implements Function1 {
   public final Shape shape;
   public final Border border;
   public final LayoutScope layoutScope;
   public final int width;
   public final int height;
   public final ContentStyle style;

   public DrawContentAction(Shape shape, Border border, LayoutScope layoutScope, int width, int height, ContentStyle style) {
      this.shape = shape;
      this.border = border;
      this.layoutScope = layoutScope;
      this.width = width;
      this.height = height;
      this.style = style;
   }

   @Override
   public final Object invoke(Object arg) {
      ContentScope scope = (ContentScope) arg;
      // The layout direction is read on each invocation, so it follows changes made after
      // construction.
      LayoutDirection layoutDirection = this.layoutScope.getLayoutDirection();
      ContentAlignment alignment = this.style.alignment;
      ContentDrawer.drawContent(scope, this.shape, this.border, layoutDirection, this.width, this.height, alignment);
      return Unit.INSTANCE;
   }
}
