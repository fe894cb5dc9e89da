package unnamed;

import android.content.Context;
import android.content.res.Resources;

// Stand-in for Compose's stringResource / pluralStringResource under the names the list and link screens use.
public final class StringResources {
    /**
     * Reads only the local context, whereas Compose's stringResource also reads
     * LocalConfiguration, so configuration changes recompose its callers.
     */
    private static Resources resources(Composer composer) {
        return ((Context) composer.consume(AndroidLocals.LOCAL_CONTEXT)).getResources();
    }

    public static String get(int id, Composer composer) {
        return resources(composer).getString(id);
    }

    public static String getString(int id, Composer composer) {
        return resources(composer).getString(id);
    }

    public static String format(int id, Object[] args, Composer composer) {
        return resources(composer).getString(id, args);
    }

    public static String getFormattedString(int id, Object[] args, Composer composer) {
        return resources(composer).getString(id, args);
    }

    public static String getQuantityString(int id, int count, Object[] args, Composer composer) {
        return resources(composer).getQuantityString(id, count, args);
    }
}
