package unnamed;

// Stand-in for TextFieldDefaults.colors(): the filled text-field colours of a colour scheme.
public final class TextFieldColorDefaults {
    public static TextFieldColors colors(ColorScheme scheme, TextSelectionColors selection) {
        long on = scheme.onSurface;
        long variant = scheme.onSurfaceVariant;
        long disabled = Color.copyAlpha(0.38f, on);
        long container = scheme.surfaceContainerHighest;
        long[] c = {
                on, on, disabled, on,
                container, container, Color.copyAlpha(0.04f, on), container,
                scheme.primary, scheme.error,
                scheme.primary, variant, disabled, scheme.error,
                variant, variant, disabled, variant,
                variant, variant, disabled, scheme.error,
                scheme.primary, variant, disabled, scheme.error,
                variant, variant, disabled, variant,
                variant, variant, disabled, scheme.error,
                variant, variant, disabled, variant,
                variant, variant, disabled, variant,
        };
        return new TextFieldColors(c, selection);
    }
}
