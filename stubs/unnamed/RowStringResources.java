package unnamed;

// Stand-in for Compose's stringResource (with or without format arguments) and pluralStringResource, as the
// clock and relay rows call them.
public final class RowStringResources {
    public static String stringResource(int id, Composer composer) {
        return UiResources.stringResource(id, composer);
    }

    public static String stringResource(int id, Object[] args, Composer composer) {
        return UiResources.stringResource(id, args, composer);
    }

    public static String pluralStringResource(int id, int count, Object[] args, Composer composer) {
        return StringResources.getQuantityString(id, count, args, composer);
    }
}
