package unnamed;

/** Stands in for a Compose internal interface of merged objects (SmsCodeManager, AvatarStore); no member of it is called. */
public interface hh {
}
