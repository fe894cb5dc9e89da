package unnamed;

/** Stands in for Compose's Placeable.PlacementScope: places measured boxes in the parent's space. */
public final class PlacementScope {
    public final LayoutDirection layoutDirection;

    public PlacementScope(LayoutDirection layoutDirection) {
        this.layoutDirection = layoutDirection;
    }

    public void place(Placeable placeable, int x, int y, float zIndex) {
        placeable.placeAt(x, y);
    }

    public static void place(PlacementScope scope, Placeable placeable, int x, int y) {
        scope.place(placeable, x, y, 0f);
    }
}
