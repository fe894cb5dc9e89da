package unnamed;

/** Stands in for a Compose internal interface of merged objects (AvatarStore) that is handed a qw2 collection. */
public interface n03 {
    void d(qw2 collection);
}
