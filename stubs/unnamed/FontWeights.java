package unnamed;

// Stand-in for the FontWeight constants the code names (weights 100..900).
public final class FontWeights {
    public static final Integer NORMAL = 400;
    public static final Integer MEDIUM = 500;
    public static final Integer STRONG = 600;
}
