package unnamed;

/**
 * Stands in for Compose's RecomposeScopeImpl: the scope of one restart group. block is the restart
 * lambda (a kotlin Function2 of composer and changed flags) that runs the group again (files that
 * call it RecomposeScopeImpl set d instead); a state its body read invalidates it and the composition root runs
 * it again on the main looper.
 */
public final class RecomposeScope extends RecomposeScopeImpl {
    public kotlin.jvm.functions.Function2 block;
    final CompositionRoot root;
    final Composer.Group group;
    RecomposeScope parentScope;
    CompositionLocalMap locals;
    long parentHash;
    boolean invalid;
    boolean released;

    RecomposeScope(CompositionRoot root, Composer.Group group) {
        this.root = root;
        this.group = group;
    }

    int depth() {
        int d = 0;
        for (Composer.Group g = group; g != null; g = g.parent) {
            d++;
        }
        return d;
    }

    void invalidate() {
        if (!released) {
            invalid = true;
            root.schedule(this);
        }
    }
}
