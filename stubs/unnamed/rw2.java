package unnamed;

/** Stands in for a Compose internal interface of merged objects (AvatarStore) with one no-argument member, c(). */
public interface rw2 {
    void c();
}
