package unnamed;

import android.content.Context;

// Stand-in for Compose's stringResource (and the other resource/scaffold helpers merged under this name).
public final class UiResources {
    public static String stringResource(int id, Composer composer) {
        return ((Context) composer.consume(AndroidLocals.LOCAL_CONTEXT)).getResources().getString(id);
    }

    public static String stringResource(int id, Object[] args, Composer composer) {
        return ((Context) composer.consume(AndroidLocals.LOCAL_CONTEXT)).getResources().getString(id, args);
    }
}
