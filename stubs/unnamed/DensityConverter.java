package unnamed;

/** Stands in for Compose's Density interface: S rounds dp to whole pixels (roundToPx), z gives pixels (toPx). */
public interface DensityConverter {
    int S(float dp);

    float z(float dp);
}
