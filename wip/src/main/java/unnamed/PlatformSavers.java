package unnamed;

/** Compose's Android text savers (PlatformParagraphStyle, LineBreak, TextMotion and their modes); see Savers. */
public final class PlatformSavers {
    public static final BigTextData platformParagraphSaver = Savers.of(new AnnotatedStringSaver((byte) 14), 20);
    public static final BigTextData platformModeSaver = Savers.of(new AnnotatedStringSaver((byte) 15), 21);
    public static final BigTextData lineBreakSaver = Savers.of(new AnnotatedStringSaver((byte) 16), 22);
    public static final BigTextData textMotionSaver = Savers.of(new AnnotatedStringSaver((byte) 17), 23);
    public static final BigTextData motionModeSaver = Savers.of(new AnnotatedStringSaver((byte) 18), 24);

    private PlatformSavers() {
    }
}
