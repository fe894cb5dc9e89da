package unnamed;

// Stand-in for LinkAnnotation.Url: a link with its styles.
public final class LinkData {
    public final String url;
    public final LinkStylesData styles;

    public LinkData(String url, LinkStylesData styles) {
        this.url = url;
        this.styles = styles;
    }
}
