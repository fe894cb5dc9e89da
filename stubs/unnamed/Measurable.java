package unnamed;

/** Stands in for Compose's Measurable under its own name; NodeMeasurable (the name the measuring code uses) extends it. */
public interface Measurable {
}
