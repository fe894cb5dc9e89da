package unnamed;

// Stand-in for the settings screen's section texts: header is a section title in the primary colour,
// hint a note under a group in the variant colour.
public final class SettingsHeaders {
    private SettingsHeaders() {
    }

    public static void header(String text, Modifier modifier, Composer composer, int changed) {
        ThemeValues theme = (ThemeValues) composer.consume(Theme.LOCAL_THEME);
        Texts.text(text, Paddings.padding(MaterialComponents.orEmpty(modifier), 16f, 24f, 16f, 8f, 0), theme.colors.primary, 0L, null,
                0L, null, 0L, 0, true, 0, 0, theme.typography.titleMedium, composer, 0, 0, 0);
    }

    public static void hint(String text, Modifier modifier, Composer composer, int changed) {
        ThemeValues theme = (ThemeValues) composer.consume(Theme.LOCAL_THEME);
        Texts.text(text, Paddings.padding(MaterialComponents.orEmpty(modifier), 16f, 8f, 16f, 8f, 0), theme.colors.onSurfaceVariant, 0L,
                null, 0L, null, 0L, 0, true, 0, 0, theme.typography.bodyMedium, composer, 0, 0, 0);
    }
}
