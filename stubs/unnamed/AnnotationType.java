package unnamed;

// Stand-in for the AnnotatedString saver's AnnotationType (androidx.compose.ui.text); the order is the saved form.
public enum AnnotationType {
    Paragraph, Span, VerbatimTts, Url, Link, Clickable, String
}
