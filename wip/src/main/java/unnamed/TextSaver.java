package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

/**
 * Save lambdas of merged kinds for the text savers AnnotatedStringSaver has no case for: 0 link and 1
 * clickable ([url or tag, styles]), 2 text align, 3 text direction, 4 hyphens (their ints), 5 text
 * unit ([value, unit type], false when unspecified), 6 colour (false when unspecified), 7 the value itself.
 */
public final class TextSaver implements Function2 {
    public final byte kind;

    public TextSaver(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        SaveContext scope = (SaveContext) obj;
        switch (kind) {
            case 0: {
                LinkData link = (LinkData) obj2;
                return CollectionsKt.listOf(link.url, Savers.save(link.styles, Savers.linkStylesSaver, scope));
            }
            case 1: {
                ClickableData clickable = (ClickableData) obj2;
                return CollectionsKt.listOf(clickable.tag, Savers.save(clickable.styles, Savers.linkStylesSaver, scope));
            }
            case 2:
                return ((TextAlignValue) obj2).value;
            case 3:
                return ((TextDirectionValue) obj2).value;
            case 4:
                return ((HyphensValue) obj2).value;
            case 5: {
                long packed = ((TextUnitValue) obj2).packed;
                if (TextUnitValue.kindOf(packed) == TextUnitKind.Unspecified) {
                    return Boolean.FALSE;
                }
                return CollectionsKt.listOf(TextUnitValue.valueOf(packed),
                        Savers.save(new UnitTypeValue(packed & 0xFF00000000L), Savers.unitTypeSaver, scope));
            }
            case 6: {
                long color = ((ColorValue) obj2).value;
                return color == Color.UNSPECIFIED ? Boolean.FALSE : (Object) color;
            }
            case 7:
                return obj2;
            default:
                throw new UnsupportedOperationException("TextSaver kind " + kind);
        }
    }
}
