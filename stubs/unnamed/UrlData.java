package unnamed;

// Stand-in for UrlAnnotation (androidx.compose.ui.text).
public final class UrlData {
    public final String url;

    public UrlData(String url) {
        this.url = url;
    }
}
