/*
 * Wraps a Registry so it can be emptied through Clearable; clear scans the registry's packed slot
 * metadata, visiting each occupied value and the items of any ItemList, then clears the registry
 * itself.
 */
package unnamed;

public final class ObjectMapHolder implements Clearable {
   public boolean active;
   public boolean dirty;
   public final Registry entries;
   public boolean pendingRemove;

   public ObjectMapHolder() {
      this.active = true;
      this.entries = new Registry();
   }

   public final void clear() {
      Registry registry = this.entries;
      Object[] values = registry.values;
      long[] metadata = registry.metadata;
      int lastGroup = metadata.length - 2;
      // Walks every occupied slot group of the map before clearing it.
      if (lastGroup >= 0) {
         int group = 0;
         while (true) {
            long word = metadata[group];
            // Each metadata long covers 8 slots, one byte each, and values are indexed as group *
            // 8 + slot; a byte below 128 marks a slot whose value is read.
            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
               // Before lastGroup the top bit of ~(group - lastGroup) is 0, giving 8 slots; at
               // lastGroup it is 1, giving 7, which also ends the scan.
               int slotCount = 8 - (~(group - lastGroup) >>> 31);
               for (int slot = 0; slot < slotCount; slot++) {
                  if ((0xffL & word) < 128L) {
                     Object value = values[(group << 3) + slot];
                     if (value instanceof ItemList) {
                        ItemList list = (ItemList) value;
                        Object[] items = list.items;
                        int size = list.size;
                        for (int index = 0; index < size; index++) {
                           Object item = items[index];
                        }
                     }
                  }
                  word >>= 8;
               }
               if (slotCount != 8) {
                  break;
               }
            }
            if (group == lastGroup) {
               break;
            }
            group++;
         }
      }
      registry.clear();
   }
}
