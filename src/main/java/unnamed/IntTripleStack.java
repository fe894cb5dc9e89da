/*
 * Keeps ints in an array that doubles when full, with size marking the filled part. push, pop and
 * peekOrDefault work on single slots, and pushTriple and pushQuad append groups of three or four.
 * sortRange and swapEntries reorder three-slot groups in place, so triples must start on indices
 * that are multiples of three from the sort's left bound.
 */
package unnamed;

import java.util.Arrays;

/**
 * Growable stack of ints; entries may also be pushed as triples and sorted in place.
 */
public final class IntTripleStack {

    /**
     * Number of used slots; the top value is data[size - 1].
     */
    public int size;
    public int[] data;

    public IntTripleStack() {
        this.data = new int[10];
    }

    /**
     * Returns the fallback when empty: size 0 with argument 7 gives 7.
     */
    public int peekOrDefault(int i) {
        int i2 = this.size - 1;
        return i2 >= 0 ? this.data[i2] : i;
    }

    /**
     * Size must be positive; the slot is left as it is and only the size mark moves down.
     */
    public int pop() {
        int i = this.size - 1;
        this.size = i;
        return this.data[i];
    }

    public void push(int element) {
        int[] array = this.data;
        // Grows by doubling once, for example from 10 to 20 slots, before the write.
        if (this.size >= array.length) {
            array = Arrays.copyOf(array, array.length * 2);
            this.data = array;
        }
        int i = this.size;
        this.size = i + 1;
        array[i] = element;
    }

    public void pushTriple(int i, int size, int j) {
        int i2 = this.size;
        int[] array = this.data;
        int i3 = i2 + 3;
        // Grows when the three new slots would reach the end: size 8 in 10 slots gives 11 >= 10,
        // so the array becomes 20.
        if (i3 >= array.length) {
            array = Arrays.copyOf(array, array.length * 2);
            this.data = array;
        }
        // The first two values are offset by j and j is kept as the third: (2, 5, 10) stores 12,
        // 15, 10.
        array[i2] = i + j;
        array[i2 + 1] = size + j;
        array[i2 + 2] = j;
        this.size = i3;
    }

    public void pushQuad(int i, int i2, int i3, int i4) {
        int[] iArr = this.data;
        int i5 = this.size;
        int i6 = i5 + 4;
        if (i6 >= iArr.length) {
            iArr = Arrays.copyOf(iArr, iArr.length * 2);
            this.data = iArr;
        }
        iArr[i5] = i;
        iArr[i5 + 1] = i2;
        iArr[i5 + 2] = i3;
        iArr[i5 + 3] = i4;
        this.size = i6;
    }

    /**
     * Quicksorts the triples starting between left and right (inclusive), ordered by their first
     * and then their second value; the triple at right is the pivot.
     */
    public void sortRange(int left, int right) {
        // Lomuto partition that moves three slots per step; i marks the last triple not greater
        // than the pivot and starts one triple before left.
        if (left < right) {
            int i = left - 3;
            for (int j = left; j < right; j += 3) {
                int[] iArr = this.data;
                int i2 = iArr[j];
                int i3 = iArr[right];
                if (i2 < i3 || (i2 == i3 && iArr[j + 1] <= iArr[right + 1])) {
                    i += 3;
                    swapEntries(i, j);
                }
            }
            // The pivot moves to i + 3; the left part ends at i and the right part starts at i +
            // 6. For example, left 0, right 6 and one smaller triple give i = 0, pivot at 3, and
            // parts [0,0] and [6,6].
            swapEntries(i + 3, right);
            sortRange(left, i);
            sortRange(i + 6, right);
        }
    }

    /**
     * Swaps three consecutive slots starting at each index, so both indices must be triple starts
     * to keep triples whole.
     */
    public void swapEntries(int i, int i2) {
        int[] iArr = this.data;
        int i3 = iArr[i];
        iArr[i] = iArr[i2];
        iArr[i2] = i3;
        int i4 = i + 1;
        int i5 = i2 + 1;
        int i6 = iArr[i4];
        iArr[i4] = iArr[i5];
        iArr[i5] = i6;
        int i7 = i + 2;
        int i8 = i2 + 2;
        int i9 = iArr[i7];
        iArr[i7] = iArr[i8];
        iArr[i8] = i9;
    }

    /**
     * Starts with the given capacity instead of the default 10.
     */
    public IntTripleStack(int i) {
        this.data = new int[i];
    }
}
