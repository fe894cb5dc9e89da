package unnamed;

/** The time, in milliseconds, the "… ago" texts are measured from. */
public interface TimeProvider {
    long current();
}
