package unnamed;

/** Stands in for an internal interface of merged objects (AvatarStore); no member of it is called. */
public interface hg2 {
}
