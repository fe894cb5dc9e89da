package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * Restore lambdas of merged kinds for the text savers (Savers, PlatformSavers): each turns the saved
 * form of its saver back into the value, as far as the style stand-ins hold it.
 */
public final class TextRestorer implements Function1 {
    private static final long UNSPECIFIED_UNIT = Float.floatToRawIntBits(Float.NaN) & 0xFFFFFFFFL;
    public final byte kind;

    public TextRestorer(byte kind) {
        this.kind = kind;
    }

    /** A nested saved value: false stands for null. */
    private static Object restore(Object saved, BigTextData saver) {
        return Boolean.FALSE.equals(saved) ? null : saver.restore(saved);
    }

    private static long unit(Object saved) {
        return ((TextUnitValue) Savers.textUnitSaver.restore(saved)).packed;
    }

    private static long color(Object saved) {
        return ((ColorValue) Savers.colorSaver.restore(saved)).value;
    }

    @Override
    public Object invoke(Object saved) {
        switch (kind) {
            case 0: {
                List list = (List) saved;
                return new ParagraphStyleData(((TextAlignValue) restore(list.get(0), Savers.textAlignSaver)).value, unit(list.get(2)));
            }
            case 1: {
                List list = (List) saved;
                return new SpanStyleData(color(list.get(0)), unit(list.get(1)), restore(list.get(2), Savers.fontWeightSaver),
                        unit(list.get(7)), color(list.get(11)));
            }
            case 2:
                return new VerbatimTtsData((String) saved);
            case 3:
                return new UrlData((String) saved);
            case 4: {
                List list = (List) saved;
                return new LinkData((String) list.get(0), (LinkStylesData) restore(list.get(1), Savers.linkStylesSaver));
            }
            case 5: {
                List list = (List) saved;
                return new ClickableData((String) list.get(0), (LinkStylesData) restore(list.get(1), Savers.linkStylesSaver));
            }
            case 6:
                return new LocaleData(Locale.forLanguageTag((String) saved));
            case 7: {
                ArrayList locales = new ArrayList();
                for (Object item : (List) saved) {
                    locales.add(restore(item, Savers.localeSaver));
                }
                return new LocaleListData(locales);
            }
            case 8:
                return new LineHeightAlignment(((Number) saved).floatValue());
            case 9:
                return new LineHeightTrim((Integer) saved);
            case 10:
                return new LineHeightMode((Integer) saved);
            case 11: {
                List list = (List) saved;
                return new LineHeightStyleData(((LineHeightAlignment) Savers.lineHeightAlignmentSaver.restore(list.get(0))).value,
                        ((LineHeightTrim) Savers.lineHeightTrimSaver.restore(list.get(1))).value,
                        ((LineHeightMode) Savers.lineHeightModeSaver.restore(list.get(2))).value);
            }
            case 12:
                return new TextAlignValue((Integer) saved);
            case 13:
                return new TextDirectionValue((Integer) saved);
            case 14: {
                if (Boolean.FALSE.equals(saved)) {
                    return new TextUnitValue(UNSPECIFIED_UNIT);
                }
                List list = (List) saved;
                long type = ((UnitTypeValue) Savers.unitTypeSaver.restore(list.get(1))).packed;
                return new TextUnitValue(type | Float.floatToRawIntBits((Float) list.get(0)) & 0xFFFFFFFFL);
            }
            case 15:
                return new HyphensValue((Integer) saved);
            case 16:
                return new ColorValue(Boolean.FALSE.equals(saved) ? Color.UNSPECIFIED : (Long) saved);
            case 17:
                return saved;
            case 18: {
                List list = (List) saved;
                BigTextData span = Savers.spanStyleSaver;
                return new LinkStylesData((SpanStyleData) restore(list.get(0), span), (SpanStyleData) restore(list.get(1), span),
                        (SpanStyleData) restore(list.get(2), span), (SpanStyleData) restore(list.get(3), span));
            }
            case 19:
                // AnnotatedStringSaver kind 0 saves Em as 0 and Sp as 1; anything else was unspecified.
                return new UnitTypeValue(Integer.valueOf(0).equals(saved) ? 8589934592L : Integer.valueOf(1).equals(saved) ? 4294967296L : 0L);
            case 20: {
                List list = (List) saved;
                return new PlatformParagraphData(list.get(0), ((PlatformModeValue) PlatformSavers.platformModeSaver.restore(list.get(1))).value);
            }
            case 21:
                return new PlatformModeValue((Integer) saved);
            case 22:
                return new LineBreakValue((Integer) saved);
            case 23: {
                List list = (List) saved;
                return new TextMotionData(((MotionModeValue) PlatformSavers.motionModeSaver.restore(list.get(0))).value, (Boolean) list.get(1));
            }
            case 24:
                return new MotionModeValue((Integer) saved);
            default:
                throw new UnsupportedOperationException("TextRestorer kind " + kind);
        }
    }
}
