package unnamed;

// Stand-in for VerbatimTtsAnnotation (androidx.compose.ui.text).
public final class VerbatimTtsData {
    public final String verbatim;

    public VerbatimTtsData(String verbatim) {
        this.verbatim = verbatim;
    }
}
