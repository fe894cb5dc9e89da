package unnamed;

/** Stands in for a Compose internal object whose tag picks its case (merged objects); SmsCodeManager only creates it. */
public final class o2 {
    public final int tag;

    public o2(int tag) {
        this.tag = tag;
    }
}
