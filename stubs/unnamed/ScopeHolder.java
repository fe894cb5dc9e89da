package unnamed;

/** Stands in for Compose's CompositionScopedCoroutineScopeCanceller: the remembered holder of a rememberCoroutineScope scope. */
public final class ScopeHolder implements RememberObserver {
    public final ComposeScope scope;

    public ScopeHolder(ComposeScope scope) {
        this.scope = scope;
    }

    @Override
    public void onRemembered() {
    }

    @Override
    public void onForgotten() {
        scope.onForgotten();
    }
}
