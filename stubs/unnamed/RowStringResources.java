package unnamed;

// Stand-in for Compose's stringResource (P, Q with format arguments) and pluralStringResource (F) under the
// obfuscated name the clock and relay rows call.
public final class RowStringResources {
    public static String P(int id, Composer composer) {
        return UiResources.stringResource(id, composer);
    }

    public static String Q(int id, Object[] args, Composer composer) {
        return UiResources.stringResource(id, args, composer);
    }

    public static String F(int id, int count, Object[] args, Composer composer) {
        return StringResources.getQuantityString(id, count, args, composer);
    }
}
