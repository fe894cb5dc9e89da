package unnamed;

// Stand-in for TextMotion: linearity mode and whether subpixel positioning is on.
public final class TextMotionData {
    public final int mode;
    public final Boolean flag;

    public TextMotionData(int mode, boolean flag) {
        this.mode = mode;
        this.flag = flag;
    }
}
