package unnamed;

import java.util.ArrayList;
import java.util.List;

// Stand-in for ImageVector.Builder as used by the icon-definition lambdas: a 24dp icon on a 24x24 viewport.
public final class IconBuilder {
    public final String name;
    public final ArrayList nodes = new ArrayList();

    public IconBuilder(String name) {
        this.name = name;
    }

    /** addPath$default: appends a filled path (fill type, stroke and the rest at their defaults). */
    public static IconBuilder addPath(IconBuilder builder, List pathData, Brush fill, int mask) {
        builder.nodes.add(new VectorPath(pathData, fill));
        return builder;
    }

    public ImageVector build() {
        return new ImageVector(name, 24f, 24f, 24f, 24f, new VectorGroup("", nodes));
    }

    /** Builds the icon by running its definition lambda (a Function1 taking the builder). */
    public static ImageVector build(String name, kotlin.jvm.functions.Function1 definition) {
        IconBuilder builder = new IconBuilder(name);
        definition.invoke(builder);
        return builder.build();
    }
}
