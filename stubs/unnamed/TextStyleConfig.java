package unnamed;

// Stand-in for the theme default held by the typography composition local: its colours, its typography
// set (styles), shapes and component defaults.
public final class TextStyleConfig {
    public final long[] colors;
    public final TextOptions styles;
    public final Object shapes;
    public final Object defaults;

    public TextStyleConfig(long[] colors, TextOptions styles, Object shapes, Object defaults) {
        this.colors = colors;
        this.styles = styles;
        this.shapes = shapes;
        this.defaults = defaults;
    }
}
