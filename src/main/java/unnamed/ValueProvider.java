/*
 * Contract for reading a float value, its range, and an enabled flag.
 */
package unnamed;

public interface ValueProvider {
   float getRange();

   float getValue();

   boolean isEnabled();
}
