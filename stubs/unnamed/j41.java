package unnamed;

/** Stands in for a Compose internal interface of merged objects (AvatarStore) whose one member maps a he2 to a map. */
public interface j41 {
    java.util.Map a(he2 value);
}
