/*
 * One two-argument function whose kind picks among many small save and merge routines. In the save
 * kinds, the first argument is a SaveContext that is passed down unchanged and the second is the
 * value. The value is flattened into lists, boxed numbers, strings or Boolean.FALSE. Nested fields
 * are flattened by handing them, with a matching saver, to Savers.save, which may in turn lead
 * back to another kind here. The merge kinds instead receive two values of one property, first and
 * second, and either combine them, keep the first or throw.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

public final class AnnotatedStringSaver implements Function2 {
    public final byte kind;

    public AnnotatedStringSaver(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        // Shared loop counter that only kind 3 reads; it must start at 0.
        int i = 0;
        switch (b) {
            // Exactly two packed values map to the codes 0 and 1; any other packed value yields
            // Boolean.FALSE rather than a number.
            case 0: {
                long packed = ((UnitTypeValue) obj2).packed;
                return UnitTypeValue.equalsPacked(packed, 8589934592L) ? Integer.valueOf(0)
                        : UnitTypeValue.equalsPacked(packed, 4294967296L) ? (Object) Integer.valueOf(1) : Boolean.FALSE;
            }
            // A non-null offset equal to the one fixed packed sentinel is saved as Boolean.FALSE.
            // Otherwise the high 32 bits and the low 32 bits are each read back as float bit
            // patterns, giving a two-element list of high then low.
            case 1: {
                OffsetValue offset = (OffsetValue) obj2;
                if (offset != null && OffsetValue.equalsPacked(offset.packed, 9205357640488583168L)) {
                    return Boolean.FALSE;
                }
                return CollectionsKt.listOf(Float.valueOf(Float.intBitsToFloat((int) (offset.packed >> 32))), Float.valueOf(Float.intBitsToFloat((int) (offset.packed & 4294967295L))));
            }
            // Classifies the range's item by its runtime class, then saves it with the saver for
            // that class; a class outside the seven checked throws UnsupportedOperationException.
            case 2: {
                SaveContext scope = (SaveContext) obj;
                AnnotatedRange range = (AnnotatedRange) obj2;
                Object item = range.item;
                AnnotationType type;
                if (item instanceof ParagraphStyleData) {
                    type = AnnotationType.Paragraph;
                } else if (item instanceof SpanStyleData) {
                    type = AnnotationType.Span;
                } else if (item instanceof VerbatimTtsData) {
                    type = AnnotationType.VerbatimTts;
                } else if (item instanceof UrlData) {
                    type = AnnotationType.Url;
                } else if (item instanceof LinkData) {
                    type = AnnotationType.Link;
                } else if (item instanceof ClickableData) {
                    type = AnnotationType.Clickable;
                } else {
                    if (!(item instanceof StringData)) {
                        throw new UnsupportedOperationException();
                    }
                    type = AnnotationType.String;
                }
                Object saved;
                // The cases follow AnnotationType ordinals, so they hold only while the enum is
                // declared in the order Paragraph, Span, VerbatimTts, Url, Link, Clickable,
                // String. Reordering the enum would send items to the wrong cast.
                switch (type.ordinal()) {
                    case 0:
                        saved = Savers.save((ParagraphStyleData) item, Savers.paragraphStyleSaver, scope);
                        break;
                    case 1:
                        saved = Savers.save((SpanStyleData) item, Savers.spanStyleSaver, scope);
                        break;
                    case 2:
                        saved = Savers.save((VerbatimTtsData) item, Savers.verbatimTtsSaver, scope);
                        break;
                    case 3:
                        saved = Savers.save((UrlData) item, Savers.urlSaver, scope);
                        break;
                    case 4:
                        saved = Savers.save((LinkData) item, Savers.linkSaver, scope);
                        break;
                    case 5:
                        saved = Savers.save((ClickableData) item, Savers.clickableSaver, scope);
                        break;
                    // Plain strings are stored as their value, with no nested saver.
                    case 6:
                        saved = ((StringData) item).value;
                        break;
                    default:
                        ErrorHandler.unreachable();
                        return null;
                }
                // The saved entry is a five-element list with fixed positions: type, saved item,
                // start, end, tag.
                return CollectionsKt.listOf(type, saved, range.start, range.end, range.tag);
            }
            // Saves each locale in list order through the locale saver; an empty list gives an
            // empty ArrayList, which is sized to the input up front.
            case 3: {
                SaveContext scope = (SaveContext) obj;
                List list = ((LocaleListData) obj2).items;
                ArrayList arrayList = new ArrayList(list.size());
                int size = list.size();
                while (i < size) {
                    arrayList.add(Savers.save((LocaleData) list.get(i), Savers.localeSaver, scope));
                    i++;
                }
                return arrayList;
            }
            case 4:
                return ((LocaleData) obj2).locale.toLanguageTag();
            // Produces three entries, alignment, trim and mode. Each is wrapped in its value class
            // first so that Savers.save gets the matching saver.
            case 5: {
                SaveContext scope = (SaveContext) obj;
                LineHeightStyleData style = (LineHeightStyleData) obj2;
                Object alignment = Savers.save(new LineHeightAlignment(style.alignment), Savers.lineHeightAlignmentSaver, scope);
                int trim = style.trim;
                int mode = style.mode;
                return CollectionsKt.listOf(alignment, Savers.save(new LineHeightTrim(trim), Savers.lineHeightTrimSaver, scope), Savers.save(new LineHeightMode(mode), Savers.lineHeightModeSaver, scope));
            }
            // Kinds 6 to 9 each return one field of their wrapper; the int fields are boxed.
            case 6:
                return ((LineHeightAlignment) obj2).value;
            case 7:
                return Integer.valueOf(((LineHeightTrim) obj2).value);
            case 8:
                return Integer.valueOf(((LineHeightMode) obj2).value);
            case 9:
                return ((VerbatimTtsData) obj2).verbatim;
            // Nine entries at fixed indexes, from textAlign at 0 through textMotion at 8. Raw
            // numeric fields are wrapped in their value classes so that Savers.save picks the
            // matching saver.
            case 10: {
                SaveContext scope = (SaveContext) obj;
                ParagraphStyleData style = (ParagraphStyleData) obj2;
                Object[] saved = new Object[9];
                saved[0] = Savers.save(new TextAlignValue(style.textAlign), Savers.textAlignSaver, scope);
                saved[1] = Savers.save(new TextDirectionValue(style.textDirection), Savers.textDirectionSaver, scope);
                saved[2] = Savers.save(new TextUnitValue(style.lineHeight), Savers.textUnitSaver, scope);
                saved[3] = Savers.save(style.textIndent, Savers.textIndentSaver, scope);
                saved[4] = Savers.save(style.platformStyle, PlatformSavers.platformParagraphSaver, scope);
                saved[5] = Savers.save(style.lineHeightStyle, Savers.lineHeightStyleSaver, scope);
                saved[6] = Savers.save(new LineBreakValue(style.lineBreak), PlatformSavers.lineBreakSaver, scope);
                saved[7] = Savers.save(new HyphensValue(style.hyphens), Savers.hyphensSaver, scope);
                saved[8] = Savers.save(style.textMotion, PlatformSavers.textMotionSaver, scope);
                return CollectionsKt.listOf(saved);
            }
            case 11:
                return ((UrlData) obj2).url;
            // Fourteen entries at fixed indexes. Index 5 is always -1 whatever the style holds,
            // and index 6 stores fontFeatureSettings as is, without a saver. Both colors share one
            // saver, and fontSize and letterSpacing share the text-unit saver.
            case 12: {
                SaveContext scope = (SaveContext) obj;
                SpanStyleData style = (SpanStyleData) obj2;
                BigTextData colorSaver = Savers.colorSaver;
                BigTextData textUnitSaver = Savers.textUnitSaver;
                Object[] saved = new Object[14];
                saved[0] = Savers.save(new ColorValue(style.foreground.color()), colorSaver, scope);
                saved[1] = Savers.save(new TextUnitValue(style.fontSize), textUnitSaver, scope);
                saved[2] = Savers.save(style.fontWeight, Savers.fontWeightSaver, scope);
                saved[3] = Savers.save(style.fontStyle, Savers.fontStyleSaver, scope);
                saved[4] = Savers.save(style.fontSynthesis, Savers.fontSynthesisSaver, scope);
                saved[5] = Integer.valueOf(-1);
                saved[6] = style.fontFeatureSettings;
                saved[7] = Savers.save(new TextUnitValue(style.letterSpacing), textUnitSaver, scope);
                saved[8] = Savers.save(style.baselineShift, Savers.baselineShiftSaver, scope);
                saved[9] = Savers.save(style.geometricTransform, Savers.geometricTransformSaver, scope);
                saved[10] = Savers.save(style.localeList, Savers.localeListSaver, scope);
                saved[11] = Savers.save(new ColorValue(style.background), colorSaver, scope);
                saved[12] = Savers.save(style.textDecoration, Savers.textDecorationSaver, scope);
                saved[13] = Savers.save(style.shadow, Savers.shadowSaver, scope);
                return CollectionsKt.listOf(saved);
            }
            // Four span styles in the order default, focused, hovered, pressed, all through the
            // span-style saver.
            case 13: {
                SaveContext scope = (SaveContext) obj;
                LinkStylesData styles = (LinkStylesData) obj2;
                BigTextData spanSaver = Savers.spanStyleSaver;
                return CollectionsKt.listOf(Savers.save(styles.style, spanSaver, scope), Savers.save(styles.focusedStyle, spanSaver, scope), Savers.save(styles.hoveredStyle, spanSaver, scope), Savers.save(styles.pressedStyle, spanSaver, scope));
            }
            // The raw value goes in unsaved; only the mode is wrapped and saved.
            case 14: {
                SaveContext scope = (SaveContext) obj;
                PlatformParagraphData data = (PlatformParagraphData) obj2;
                Object value = data.value;
                return CollectionsKt.listOf(value, Savers.save(new PlatformModeValue(data.mode), PlatformSavers.platformModeSaver, scope));
            }
            case 15:
                return Integer.valueOf(((PlatformModeValue) obj2).value);
            case 16:
                return Integer.valueOf(((LineBreakValue) obj2).value);
            // Two entries: the saved motion mode, then the flag as is.
            case 17: {
                SaveContext scope = (SaveContext) obj;
                TextMotionData motion = (TextMotionData) obj2;
                return CollectionsKt.listOf(Savers.save(new MotionModeValue(motion.mode), PlatformSavers.motionModeSaver, scope), motion.flag);
            }
            case 18:
                return Integer.valueOf(((MotionModeValue) obj2).value);
            case 19:
                return ((ConnectionStateHolder) obj2).capacity.toSaveable();
            // From here on the kinds act as merge functions over (first, second). A null first
            // counts as empty, and plus builds a new list; for example, first null and second [a]
            // give [a].
            case 20: {
                List first = (List) obj;
                List second = (List) obj2;
                if (first == null) {
                    first = EmptyList.INSTANCE;
                }
                return CollectionsKt.plus(first, second);
            }
            // A null first returns second itself, not a copy. Otherwise a fresh list holds first's
            // items followed by second's, and both inputs stay untouched.
            case 21: {
                List first = (List) obj;
                List second = (List) obj2;
                if (first == null) {
                    return second;
                }
                ArrayList merged = new ArrayList(first);
                merged.addAll(second);
                return merged;
            }
            // The second value is only unboxed, which throws if it is null or not a Number, and
            // the first value is kept.
            case 22:
                ((Number) obj2).floatValue();
                return (Float) obj;
            // Merging either of these two properties always throws.
            case 23:
                throw new IllegalStateException("merge function called on unmergeable property IsPopup. A popup should not be a child of a clickable/focusable node.");
            case 24:
                throw new IllegalStateException("merge function called on unmergeable property IsDialog. A dialog should not be a child of a clickable/focusable node.");
            // Kinds 25, 26, 27 and the default keep the first value and ignore the second.
            case 25: {
                SemanticsValue first = (SemanticsValue) obj;
                return first;
            }
            case 26: {
                String first = (String) obj;
                return first;
            }
            case 27: {
                Unit first = (Unit) obj;
                return first;
            }
            // Same merge as kind 21.
            case 28: {
                List first = (List) obj;
                List second = (List) obj2;
                if (first == null) {
                    return second;
                }
                ArrayList merged = new ArrayList(first);
                merged.addAll(second);
                return merged;
            }
            default: {
                Target first = (Target) obj;
                return first;
            }
        }
    }
}
