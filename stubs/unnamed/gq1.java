package unnamed;

/** Stands in for a Compose internal interface of merged objects (SmsCodeManager, AvatarStore) with one int member, e(). */
public interface gq1 {
    int e();
}
