/*
 * Immutable value of a timestamp, a label and a description, all fixed at construction.
 */
package unnamed;

public final class LabelRecord {
   public final long timestamp;
   public final String label;
   public final String description;

   public LabelRecord(long timestamp, String label, String description) {
      this.timestamp = timestamp;
      this.label = label;
      this.description = description;
   }
}
