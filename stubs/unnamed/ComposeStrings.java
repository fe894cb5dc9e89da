package unnamed;

import android.content.Context;

// Stand-in for Compose's stringResource under the name the settings screen uses.
public final class ComposeStrings {
    public static String stringResource(int id, Composer composer) {
        return ((Context) composer.consume(AndroidLocals.LOCAL_CONTEXT)).getResources().getString(id);
    }

    public static String stringResourceFormat(int id, Object[] args, Composer composer) {
        return ((Context) composer.consume(AndroidLocals.LOCAL_CONTEXT)).getResources().getString(id, args);
    }
}
