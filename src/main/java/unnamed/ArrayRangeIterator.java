/*
 * Iterates both ways over either a slice of an object array or a single element, with kind
 * choosing which; the position and bounds live in RangeIterator, and next and previous move that
 * shared index.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ArrayRangeIterator extends RangeIterator {
   public final byte kind;
   public final Object source;

   public ArrayRangeIterator(Object[] items, int index, int size) {
      super(index, size);
      // Kind 0 means source is an Object[] read directly at the current index.
      this.kind = 0;
      this.source = items;
   }

   public ArrayRangeIterator(Object element, int index) {
      // A size of 1 makes the lone element a one-item range, and source itself is returned at that
      // position.
      super(index, 1);
      this.kind = 1;
      this.source = element;
   }

   @Override
   public final Object next() {
      byte kind = this.kind;
      Object result = null;
      Object source = this.source;
      switch (kind) {
         case 0:
            if (this.hasNext()) {
               // Reads then increments, while previous decrements then reads, so from index 2 next
               // yields items[2] and leaves 3, and previous then yields items[2] again.
               result = ((Object[]) source)[this.index++];
            } else {
               throw new NoSuchElementException();
            }

            return result;
         default:
            if (this.hasNext()) {
               this.index++;
               result = source;
            } else {
               throw new NoSuchElementException();
            }

            return result;
      }
   }

   @Override
   public final Object previous() {
      byte kind = this.kind;
      Object result = null;
      Object source = this.source;
      switch (kind) {
         case 0:
            if (this.hasPrevious()) {
               result = ((Object[]) source)[--this.index];
            } else {
               throw new NoSuchElementException();
            }

            return result;
         default:
            if (this.hasPrevious()) {
               this.index--;
               result = source;
            } else {
               throw new NoSuchElementException();
            }

            return result;
      }
   }
}
