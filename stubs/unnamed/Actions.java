package unnamed;

import kotlin.jvm.functions.Function2;

/** Stands in for the settings icon content of an icon button (see IconSet). */
public final class Actions {
    public static final Function2 Settings = IconSet.of(Icons.solid("Settings", false), "Settings");

    private Actions() {
    }
}
