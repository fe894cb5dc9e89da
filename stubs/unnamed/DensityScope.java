package unnamed;

/** Stands in for Compose's Density interface as DrawScope extends it. */
public interface DensityScope {
    float getDensity();

    float getFontScale();

    default float toPx(float dp) {
        return dp * getDensity();
    }
}
