package unnamed;

/** Stands in for a mutable boolean box, a pair of which TaggedHolder tag 17 holds (no members are called). */
public final class FlagBox {
    public boolean value;

    public FlagBox(boolean value) {
        this.value = value;
    }
}
