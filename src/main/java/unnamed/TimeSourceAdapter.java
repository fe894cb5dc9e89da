/*
 * Adapts TextFieldSelectionManager to TimeSource: each getTime call passes the flag fixed at
 * construction to j and returns its result.
 */
package unnamed;

public final class TimeSourceAdapter implements TimeSource {
   public final TextFieldSelectionManager timeSource;
   public final boolean isRunning;

   public TimeSourceAdapter(TextFieldSelectionManager timeSource, boolean isRunning) {
      this.timeSource = timeSource;
      this.isRunning = isRunning;
   }

   @Override
   public long getTime() {
      return this.timeSource.j(this.isRunning);
   }
}
