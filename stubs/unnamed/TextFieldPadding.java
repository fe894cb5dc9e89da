package unnamed;

/** Stands in for Compose's PaddingValues as the text fields take it: start, top, end and bottom padding in dp. */
public interface TextFieldPadding {
    float start();

    float top();

    float end();

    float bottom();
}
