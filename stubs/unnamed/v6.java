package unnamed;

/** Stands in for a Compose internal object whose tag picks its case (merged objects); SmsCodeManager only creates it. */
public final class v6 {
    public final int tag;

    public v6(int tag) {
        this.tag = tag;
    }
}
