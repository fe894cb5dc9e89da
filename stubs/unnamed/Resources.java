package unnamed;

// Stand-in for Compose's stringResource under the name the backup settings and the peer rows use.
public final class Resources {
    private Resources() {
    }

    public static String stringResource(int id, Composer composer) {
        return ComposeStrings.stringResource(id, composer);
    }

    public static String stringResourceArgs(int id, Object[] args, Composer composer) {
        return ComposeStrings.stringResourceFormat(id, args, composer);
    }
}
