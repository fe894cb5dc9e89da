package unnamed;

/** Stands in for a Compose internal object whose tag picks its case (merged objects); SmsCodeManager only creates it. */
public final class k30 {
    public final int tag;

    public k30(int tag) {
        this.tag = tag;
    }
}
