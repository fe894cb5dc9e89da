package unnamed;

/** Stands in for Compose's measured size as the code reads it: g is the width in pixels. */
public interface MeasuredSize {
    int g();
}
