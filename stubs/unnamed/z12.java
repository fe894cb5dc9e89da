package unnamed;

/** Stands in for Compose's PaddingValues (z12): start, top, end and bottom padding in dp. */
public interface z12 {
    float start();

    float top();

    float end();

    float bottom();
}
