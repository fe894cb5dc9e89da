package unnamed;

/** Stands in for Compose's VisualTransformation (ud3): a turns the field's text into the text shown. */
public interface ud3 {
    TransformedText a(fe text);
}
