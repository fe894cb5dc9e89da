package unnamed;

// Stand-in for the lazy item scope's parent-size state: the list's last measured max width and height.
public final class LayoutInfo {
    public int maxWidth = Integer.MAX_VALUE;
    public int maxHeight = Integer.MAX_VALUE;
}
