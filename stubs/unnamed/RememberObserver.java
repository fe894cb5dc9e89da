package unnamed;

/**
 * Stands in for Compose's RememberObserver: a remembered value told when it enters the composition
 * (after the pass that stored it) and when it leaves (its slot rewritten or its group removed).
 */
public interface RememberObserver {
    void onRemembered();

    void onForgotten();
}
