package unnamed;

/** Stands in for a pending drawing action: a runs it. */
public interface PendingDraw {
    void a();
}
