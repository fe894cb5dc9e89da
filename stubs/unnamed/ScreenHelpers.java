package unnamed;

// Stand-in for stringResource and Scaffold under the name the backup screen uses (see UiResources).
public final class ScreenHelpers {
    public static String stringResource(int id, Composer composer) {
        return UiResources.stringResource(id, composer);
    }

    public static void scaffold(Modifier modifier, Object topBar, Object bottomBar, Object snackbarHost, Object floatingActionButton,
            int fabPosition, long containerColor, long contentColor, Object contentWindowInsets, Object content, Composer composer,
            int changed, int defaults) {
        UiResources.scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, fabPosition, containerColor, contentColor,
                contentWindowInsets, content, composer, changed, defaults);
    }
}
