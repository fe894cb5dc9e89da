package unnamed;

/**
 * Stands in for androidx.arch.core.util.Function. Its method is apply in the app; a class that is
 * also an AsyncFunction (apply giving a ListeningFuture) can't declare both in Java, so here it is apply_2.
 */
public interface ArchFunction {
    Object apply_2(Object input);
}
