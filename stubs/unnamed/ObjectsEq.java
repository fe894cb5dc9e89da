package unnamed;

/** Stands in for Kotlin's Intrinsics and three runtime effects as some files name them (ObjectsEq). */
public final class ObjectsEq {
    private ObjectsEq() {
    }

    public static boolean areEqual(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }

    /** ComposeCore.disposableEffect and rememberCoroutineScope under the names some files call them by. */
    public static void effect(Object key, kotlin.jvm.functions.Function1 effect, Composer composer) {
        ComposeCore.disposableEffect(key, effect, composer);
    }

    public static ComposeScope rememberCoroutineScope(Composer composer) {
        return ComposeCore.rememberCoroutineScope(composer);
    }

    public static void throwUninitialized(String name) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    /** LaunchedEffect(context) { withContext(context) { block() } }: runs block in the effect's context. */
    public static void runIn(Object context, kotlin.jvm.functions.Function2 block, Composer composer, int changed) {
        ComposeCore.launchedEffect((scope, continuation) -> kotlinx.coroutines.BuildersKt.withContext(
                (kotlin.coroutines.CoroutineContext) context, block, (kotlin.coroutines.Continuation) continuation), composer, context);
    }
}
