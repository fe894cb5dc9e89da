package unnamed;

/** Stands in for androidx.window DensityCompatHelper, passed along to the metrics reader (no members are called). */
public interface DensityCompatHelper {
}
