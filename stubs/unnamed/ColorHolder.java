package unnamed;

// Stand-in for the value of LocalContentColor: the colour text and icons take when none is given.
public final class ColorHolder {
    public final long color;

    public ColorHolder(long color) {
        this.color = color;
    }
}
