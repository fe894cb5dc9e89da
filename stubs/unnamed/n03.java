package unnamed;

/** Stands in for a Compose internal interface of merged objects (AvatarStore) that is handed a ClearableCollection collection. */
public interface n03 {
    void d(ClearableCollection collection);
}
