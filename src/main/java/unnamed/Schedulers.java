/*
 * Creates two shared Scheduler instances once, during class initialization: one with
 * IntMinOperator and one with IntMaxOperator.
 */
package unnamed;

public final class Schedulers {
   public static final Scheduler primary;
   public static final Scheduler secondary;

   static {
      primary = new Scheduler(IntMinOperator.INSTANCE);
      secondary = new Scheduler(IntMaxOperator.INSTANCE);
   }
}
