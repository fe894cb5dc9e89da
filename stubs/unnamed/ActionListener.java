package unnamed;

/** Stands in for CameraX's SessionConfig.ErrorListener: told when the session a use case set up fails. */
public interface ActionListener {
    void accept(Action error);
}
