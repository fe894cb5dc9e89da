package unnamed;

/** Stands in for a Compose internal interface of merged objects (SmsCodeManager); no member of it is called. */
public interface ef2 {
}
