package unnamed;

/** Three values held together; kind 16 is an MMS part's type, file name and content id. */
public final class ValueTriple {
    public final Object first;
    public final Object second;
    public final Object third;
    public final byte kind;

    public ValueTriple(Object first, Object second, Object third, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }
}
