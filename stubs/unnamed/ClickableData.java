package unnamed;

// Stand-in for LinkAnnotation.Clickable: a tagged clickable range with its styles.
public final class ClickableData {
    public final String tag;
    public final LinkStylesData styles;

    public ClickableData(String tag, LinkStylesData styles) {
        this.tag = tag;
        this.styles = styles;
    }
}
