package unnamed;

/** Stands in for MaterialTheme's values: a is the colour scheme. */
public final class MaterialThemeValues {
    public final q00 a;

    public MaterialThemeValues(q00 a) {
        this.a = a;
    }
}
