package unnamed;

/** Stands in for Compose's CrossAxisAlignment of a column child (ColumnScope.align). */
public final class ModifierInfo {
    public final HorizontalAlignment alignment;

    public ModifierInfo(HorizontalAlignment alignment) {
        this.alignment = alignment;
    }
}
