package unnamed;

/** Stands in for a Compose internal object whose tag picks its case (merged objects); SmsCodeManager only creates it. */
public final class t30 {
    public final int tag;

    public t30(int tag) {
        this.tag = tag;
    }
}
