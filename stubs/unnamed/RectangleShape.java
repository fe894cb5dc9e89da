package unnamed;

/** Stands in for Compose's RectangleShape. */
public final class RectangleShape implements Shape {
    public static final RectangleShape INSTANCE = new RectangleShape();

    /**
     * Returns a Path; Compose returns Outline.Rectangle.
     */
    @Override
    public android.graphics.Path outline(float width, float height, float density) {
        android.graphics.Path path = new android.graphics.Path();
        path.addRect(0f, 0f, width, height, android.graphics.Path.Direction.CW);
        return path;
    }
}
