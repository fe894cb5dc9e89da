package unnamed;

/** Stands in for Compose's DisposableEffectResult: what a disposable effect returns, run when it leaves. */
public interface Disposable {
    void dispose();
}
