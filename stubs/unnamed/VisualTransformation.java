package unnamed;

/** Stands in for Compose's VisualTransformation: a turns the field's text into the text shown. */
public interface VisualTransformation {
    TransformedText a(AnnotatedText text);
}
