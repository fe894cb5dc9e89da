package unnamed;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;

// Stand-in for Compose's DisposableEffect with several keys, under the names the conversation route
// calls: the effect runs again (after disposing the last one) whenever a key changes.
public final class ConversationEffects {
    private ConversationEffects() {
    }

    public static void trackMessageCount(Object key1, Object key2, Object key3, Function1 effect, Composer composer, int changed) {
        ComposeCore.disposableEffect(Arrays.asList(key1, key2, key3), effect, composer);
    }

    public static void trackAddress(Object key1, Object key2, Function1 effect, Composer composer, int changed) {
        ComposeCore.disposableEffect(Arrays.asList(key1, key2), effect, composer);
    }
}
