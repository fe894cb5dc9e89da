package unnamed;

/** Stands in for a Compose internal singleton object that SmsCodeManager only creates. */
public final class i1 {
}
