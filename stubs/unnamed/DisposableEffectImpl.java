package unnamed;

/**
 * Stands in for Compose's DisposableEffectImpl: once remembered it runs effect (a kotlin Function1
 * given this holder as its scope) and keeps the Disposable it returns; leaving disposes it.
 */
final class DisposableEffectImpl implements RememberObserver {
    private final kotlin.jvm.functions.Function1 effect;
    private Disposable onDispose;

    DisposableEffectImpl(kotlin.jvm.functions.Function1 effect) {
        this.effect = effect;
    }

    @Override
    public void onRemembered() {
        onDispose = (Disposable) effect.invoke(this);
    }

    @Override
    public void onForgotten() {
        if (onDispose != null) {
            onDispose.dispose();
        }
        onDispose = null;
    }
}
