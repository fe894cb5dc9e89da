package unnamed;

/** Stands in for androidx.collection ScatterSet as the code reads it: a holds the slots' control bytes, eight to a word (below 128 a full slot), b the elements. */
public class ScatterSet {
    public long[] a;
    public Object[] b;
}
