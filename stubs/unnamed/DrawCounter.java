package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Stands in for an atomic counter of the drawing code (get reads it). */
public final class DrawCounter extends AtomicInteger {
}
