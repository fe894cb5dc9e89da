package unnamed;

/**
 * Stands in for Compose's Composer.Empty: the one object (ByteConstants.TWENTY_THREE) that
 * Composer.rememberedValue gives for a slot not filled yet.
 */
public final class ByteKey {
    public final byte kind;

    public ByteKey(byte kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
