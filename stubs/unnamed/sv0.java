package unnamed;

/**
 * Stands in for androidx.arch.core.util.Function. Its method is apply in the app; a class that is
 * also a AsyncFunction (apply giving a tj1) can't declare both in Java, so here it is apply_2.
 */
public interface sv0 {
    Object apply_2(Object input);
}
