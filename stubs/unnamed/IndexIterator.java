package unnamed;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;

/**
 * Stands in for Kotlin's IntProgressionIterator, whose hasNext field the code reads directly; build
 * it over the range as new IndexIterator(range) in place of range.iterator().
 */
public final class IndexIterator extends IntIterator {
	private final int step;
	private final int last;
	public boolean hasNext;
	private int next;

	public IndexIterator(IntProgression range) {
		step = range.getStep();
		last = range.getLast();
		next = range.getFirst();
		hasNext = step > 0 ? next <= last : next >= last;
	}

	@Override
	public boolean hasNext() {
		return hasNext;
	}

	@Override
	public int nextInt() {
		int value = next;
		if (value == last) {
			if (!hasNext) {
				throw new java.util.NoSuchElementException();
			}
			hasNext = false;
		} else {
			next += step;
		}
		return value;
	}
}
