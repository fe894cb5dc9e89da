package unnamed;

// Stand-in for the typography set of the theme default ($default constructor: eleven styles, a mask of the
// ones left out). The code reads its body style; left out, it is the Material body style (16sp).
public final class TextOptions {
    public final TextStyle body;

    public TextOptions(Object s0, Object s1, Object s2, Object s3, Object s4, Object s5, Object s6, Object s7, Object s8,
            Object s9, Object s10, int mask) {
        this.body = new Typography().bodyLarge;
    }
}
