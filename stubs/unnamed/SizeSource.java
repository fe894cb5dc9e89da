package unnamed;

/** Stands in for a state with a 0..1 fraction (as a collapsing top bar's collapsed fraction). */
public interface SizeSource {
    float getFraction();
}
