package unnamed;

import java.util.Locale;

// Stand-in for androidx.compose.ui.text.intl.Locale over java.util.Locale.
public final class LocaleData {
    public final Locale locale;

    public LocaleData(Locale locale) {
        this.locale = locale;
    }
}
