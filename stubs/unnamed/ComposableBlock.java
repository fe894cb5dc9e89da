package unnamed;

import java.util.ArrayList;

/**
 * Stands in for Compose's ComposableLambdaImpl: a composable lambda with its own restart group
 * keyed by key. block is the body (a kotlin Function2/3/4 whose last two arguments are the composer
 * and the changed flags). When a tracked lambda gets a new block, the groups that ran it run again.
 */
public final class ComposableBlock implements d30, ComposableFn, ComposableLambda, kotlin.jvm.functions.Function3, kotlin.jvm.functions.Function4 {
    private final int key;
    private final boolean tracked;
    private Object block;
    private final ArrayList<RecomposeScope> scopes = new ArrayList<>();

    public ComposableBlock(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    void update(Object block) {
        if (this.block != block) {
            this.block = block;
            if (tracked) {
                for (RecomposeScope s : new ArrayList<>(scopes)) {
                    s.invalidate();
                }
                scopes.clear();
            }
        }
    }

    private void track(Composer c) {
        RecomposeScope s = c.currentScope();
        if (tracked && s != null && !scopes.contains(s)) {
            scopes.add(s);
        }
    }

    /** The flags of argument slot i: 4 (changed) or 2 (same) shifted to the slot. */
    private int dirty(Composer c, int changed, int slot) {
        return changed | ((c.changed(this) ? 4 : 2) << (slot * 3));
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = ((Composer) composer).startRestartGroup(key);
        track(c);
        int flags = (Integer) changed;
        Object result = ((kotlin.jvm.functions.Function2) block).invoke(c, dirty(c, flags, 0));
        RecomposeScope s = c.endRestartGroup();
        if (s != null) {
            s.block = (nc, f) -> invoke(nc, flags | 1);
        }
        return result;
    }

    @Override
    public Object invoke(Object p1, Object composer, Object changed) {
        Composer c = ((Composer) composer).startRestartGroup(key);
        track(c);
        int flags = (Integer) changed;
        Object result = ((kotlin.jvm.functions.Function3) block).invoke(p1, c, dirty(c, flags, 1));
        RecomposeScope s = c.endRestartGroup();
        if (s != null) {
            s.block = (nc, f) -> invoke(p1, nc, flags | 1);
        }
        return result;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        Composer c = ((Composer) composer).startRestartGroup(key);
        track(c);
        int flags = (Integer) changed;
        Object result = ((kotlin.jvm.functions.Function4) block).invoke(p1, p2, c, dirty(c, flags, 2));
        RecomposeScope s = c.endRestartGroup();
        if (s != null) {
            s.block = (nc, f) -> invoke(p1, p2, nc, flags | 1);
        }
        return result;
    }
}
