package unnamed;

// Stand-in for the list's empty-state view: a centred column of a large icon, a title and a message.
public final class EmptyStateViews {
    public static void EmptyState(int changed, int defaults, Object unused, Composer composer, ImageVector icon, Modifier modifier,
            String title, String message) {
        composer.startReplaceGroup(1135571617);
        ThemeValues theme = (ThemeValues) composer.consume(Theme.LOCAL_THEME);
        MaterialComponents.startNode(composer, Columns.measurePolicy(Layouts.CENTER_VERTICALLY, LayoutConstants.CENTER_HORIZONTALLY, composer, 0),
                Paddings.paddingSymmetric(MaterialComponents.orEmpty(modifier), 32f, 32f));
        IconViews.icon(icon, null, Sizes.size(EmptyModifier.INSTANCE, 64f), theme.colors.onSurfaceVariant, composer, 0, 0);
        Texts.text(title, Paddings.padding(EmptyModifier.INSTANCE, 0f, 16f, 0f, 0f, 0), theme.colors.onSurface, 0L, null, 0L,
                new TextAlign(3), 0L, 0, true, 0, 0, theme.typography.titleMedium, composer, 0, 0, 0);
        Texts.text(message, Paddings.padding(EmptyModifier.INSTANCE, 0f, 8f, 0f, 0f, 0), theme.colors.onSurfaceVariant, 0L, null, 0L,
                new TextAlign(3), 0L, 0, true, 0, 0, theme.typography.bodyMedium, composer, 0, 0, 0);
        MaterialComponents.endNode(composer);
        composer.end(false);
    }
}
