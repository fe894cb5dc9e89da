package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Compose's text savers (SaversKt) as the annotated-string save lambdas nest them: each saves with an
 * AnnotatedStringSaver or TextSaver kind and restores with the TextRestorer kind beside it.
 */
public final class Savers {
    public static final BigTextData paragraphStyleSaver = of(new AnnotatedStringSaver((byte) 10), 0);
    public static final BigTextData spanStyleSaver = of(new AnnotatedStringSaver((byte) 12), 1);
    public static final BigTextData verbatimTtsSaver = of(new AnnotatedStringSaver((byte) 9), 2);
    public static final BigTextData urlSaver = of(new AnnotatedStringSaver((byte) 11), 3);
    public static final BigTextData linkSaver = of(new TextSaver((byte) 0), 4);
    public static final BigTextData clickableSaver = of(new TextSaver((byte) 1), 5);
    public static final BigTextData localeSaver = of(new AnnotatedStringSaver((byte) 4), 6);
    public static final BigTextData localeListSaver = of(new AnnotatedStringSaver((byte) 3), 7);
    public static final BigTextData lineHeightAlignmentSaver = of(new AnnotatedStringSaver((byte) 6), 8);
    public static final BigTextData lineHeightTrimSaver = of(new AnnotatedStringSaver((byte) 7), 9);
    public static final BigTextData lineHeightModeSaver = of(new AnnotatedStringSaver((byte) 8), 10);
    public static final BigTextData lineHeightStyleSaver = of(new AnnotatedStringSaver((byte) 5), 11);
    public static final BigTextData textAlignSaver = of(new TextSaver((byte) 2), 12);
    public static final BigTextData textDirectionSaver = of(new TextSaver((byte) 3), 13);
    public static final BigTextData textUnitSaver = of(new TextSaver((byte) 5), 14);
    public static final BigTextData hyphensSaver = of(new TextSaver((byte) 4), 15);
    public static final BigTextData colorSaver = of(new TextSaver((byte) 6), 16);
    // The stand-in styles keep these as plain values, saved as they are.
    public static final BigTextData textIndentSaver = of(new TextSaver((byte) 7), 17);
    public static final BigTextData fontWeightSaver = of(new TextSaver((byte) 7), 17);
    public static final BigTextData fontStyleSaver = of(new TextSaver((byte) 7), 17);
    public static final BigTextData fontSynthesisSaver = of(new TextSaver((byte) 7), 17);
    public static final BigTextData baselineShiftSaver = of(new TextSaver((byte) 7), 17);
    public static final BigTextData geometricTransformSaver = of(new TextSaver((byte) 7), 17);
    public static final BigTextData textDecorationSaver = of(new TextSaver((byte) 7), 17);
    public static final BigTextData shadowSaver = of(new TextSaver((byte) 7), 17);
    public static final BigTextData linkStylesSaver = of(new AnnotatedStringSaver((byte) 13), 18);
    public static final BigTextData unitTypeSaver = of(new AnnotatedStringSaver((byte) 0), 19);

    private Savers() {
    }

    static BigTextData of(Function2 save, int restore) {
        return new BigTextData(save, new TextRestorer((byte) restore), (byte) 13);
    }

    /** The saved form of value, or false when value (or its saved form) is null. */
    public static Object save(Object value, BigTextData saver, SaveContext scope) {
        Object saved = value != null ? saver.save(scope, value) : null;
        return saved != null ? saved : Boolean.FALSE;
    }
}
