package unnamed;

import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for androidx.activity SystemBarStyle.auto: a bar drawn with lightScrim, or darkScrim
 * when detectDarkMode says the resources are in night mode.
 */
public final class InsetsConfig {
    public final int lightScrim;
    public final int darkScrim;
    public final Function1 detectDarkMode;

    public InsetsConfig(int lightScrim, int darkScrim, Function1 detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.detectDarkMode = detectDarkMode;
    }

    public final boolean isDark(Resources resources) {
        return (Boolean) detectDarkMode.invoke(resources);
    }

    public final int scrim(boolean dark) {
        return dark ? darkScrim : lightScrim;
    }
}
