package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Stand-in for the icon contents of the settings icon buttons: composables drawing one icon with its label.
public final class IconSet {
    public static final Function2 Edit = of(Icons.solid("Edit", false), "Edit");
    public static final Function2 Refresh = of(Icons.solid("Refresh", true), "Refresh");

    /** A composable (composer, changed) that draws vector labelled description. */
    public static Function2 of(ImageVector vector, String description) {
        return (composer, changed) -> {
            IconViews.icon(vector, description, null, Color.UNSPECIFIED, (Composer) composer, 0, 8);
            return Unit.INSTANCE;
        };
    }
}
