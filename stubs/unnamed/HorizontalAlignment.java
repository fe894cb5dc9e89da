package unnamed;

/** Stands in for Compose's Alignment.Horizontal; HorizontalBias implements it. */
public interface HorizontalAlignment {
    int align(int size, int space, LayoutDirection layoutDirection);
}
