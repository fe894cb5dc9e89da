package unnamed;

/** Stands in for Compose's Box placeInBox: places a child by its own alignment, or else the box's. */
public final class ContentDrawer {
    private ContentDrawer() {
    }

    public static void drawContent(PlacementScope scope, Placeable placeable, NodeMeasurable measurable, LayoutDirection direction,
            int width, int height, Alignment alignment) {
        Alignment own = ParentDataHolder.of(measurable.getParentData()).boxAlignment;
        long offset = (own != null ? own : alignment).align(IntSizes.pack(placeable.width, placeable.height),
                IntSizes.pack(width, height), direction);
        PlacementScope.place(scope, placeable, (int) (offset >> 32), (int) offset);
    }
}
