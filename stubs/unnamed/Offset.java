package unnamed;

/** Stands in for Compose's Offset: x in the high 32 bits, y in the low 32 bits of packedValue. */
public final class Offset {
    public final long packedValue;

    public Offset(long packedValue) {
        this.packedValue = packedValue;
    }
}
