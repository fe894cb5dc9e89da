package unnamed;

/** Stands in for libphonenumber's metadata key providers: kind 24 keys a region by its id, 25 by its country calling code. */
public final class TaggedFunction {
    public final byte kind;

    public TaggedFunction(byte kind) {
        this.kind = kind;
    }

    public final Object invoke(Object metadata) {
        RegionMetadata region = (RegionMetadata) metadata;
        return kind == 24 ? region.getId() : Integer.valueOf(region.getCountryCode());
    }
}
