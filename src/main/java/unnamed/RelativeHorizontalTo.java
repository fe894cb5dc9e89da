/*
 * Path segment holding a relative horizontal move and passing 3 to Segment; equality and hash
 * depend only on dx.
 */
package unnamed;

public final class RelativeHorizontalTo extends Segment {
   public final float dx;

   public RelativeHorizontalTo(float dx) {
      super(3);
      this.dx = dx;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RelativeHorizontalTo)) {
         return false;
      } else {
         // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
         // equals consistent with Float.hashCode.
         return Float.compare(this.dx, ((RelativeHorizontalTo)other).dx) == 0;
      }
   }

   @Override
   public String toString() {
      return "RelativeHorizontalTo(dx=" + this.dx + ')';
   }

   @Override
   public int hashCode() {
      return Float.hashCode(this.dx);
   }
}
