package unnamed;

/**
 * Stands in for Compose's effect functions (LaunchedEffect, DisposableEffect, rememberCoroutineScope)
 * as the files call them. Each keeps its effect in slots: a changed key replaces it.
 */
public final class ComposeCore {
    private ComposeCore() {
    }

    /** Kotlin's Intrinsics.areEqual, as some files call it. */
    public static boolean areEqual(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }

    /** LaunchedEffect(key) { block }. */
    public static void launchedEffect(kotlin.jvm.functions.Function2 block, Composer composer, Object key) {
        boolean changed = composer.changed(key);
        Object value = composer.rememberedValue();
        if (changed || value == ByteConstants.TWENTY_THREE) {
            composer.updateRememberedValue(new LaunchedEffectImpl(composer.applyCoroutineContext, block));
        }
    }

    /** LaunchedEffect(key1, key2) { block }. */
    public static void launchedEffect2(Object key1, Object key2, kotlin.jvm.functions.Function2 block, Composer composer) {
        boolean changed = composer.changed(key1) | composer.changed(key2);
        Object value = composer.rememberedValue();
        if (changed || value == ByteConstants.TWENTY_THREE) {
            composer.updateRememberedValue(new LaunchedEffectImpl(composer.applyCoroutineContext, block));
        }
    }

    /** DisposableEffect(key) { effect }: the effect's Disposable runs when the key changes or it leaves. */
    public static void disposableEffect(Object key, kotlin.jvm.functions.Function1 effect, Composer composer) {
        boolean changed = composer.changed(key);
        Object value = composer.rememberedValue();
        if (changed || value == ByteConstants.TWENTY_THREE) {
            composer.updateRememberedValue(new DisposableEffectImpl(effect));
        }
    }

    /** A new scope tied to the composition; the caller remembers it, and leaving cancels it. */
    public static ComposeScope rememberCoroutineScope(Composer composer) {
        return new ComposeScope(composer.applyCoroutineContext);
    }
}
