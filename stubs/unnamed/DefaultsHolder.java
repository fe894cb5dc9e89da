package unnamed;

/** Stands in for the component defaults object of the theme default (TextStyleConfig.defaults); no member of it is called. */
public final class DefaultsHolder {
    public static final DefaultsHolder INSTANCE = new DefaultsHolder();

    private DefaultsHolder() {
    }
}
