package unnamed;

/** Stands in for Compose's Shape: the outline of a width by height pixel box. */
public interface Shape {
    android.graphics.Path outline(float width, float height, float density);
}
