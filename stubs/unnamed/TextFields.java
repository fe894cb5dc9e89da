package unnamed;

import java.util.Locale;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Stand-in for Material3's TextField / OutlinedTextField: a container row (leading icon, the editing
// area, trailing icon) with the supporting text under it. The editing area shows the value (or the
// label and placeholder while empty) and carries the field's semantics: focusable, its text, SET_TEXT
// (a Function1 taking the new text, which reports it through onValueChange) and IME_ACTION.
// describeNumber is the conversation top bar's line under an unknown number, under this name.
public final class TextFields {
    public static final String SET_TEXT = "setText";
    public static final String IME_ACTION = "imeAction";

    /** TextField(value, onValueChange, modifier, readOnly, label, placeholder, leadingIcon, trailingIcon, suffix, visualTransformation, keyboardOptions, keyboardActions, maxLines, minLines, shape, colors). */
    public static void textField(String value, Function1 onValueChange, Modifier modifier, boolean readOnly, Object label,
            Object placeholder, Object leadingIcon, Object trailingIcon, Object suffix, Object visualTransformation,
            KeyboardOptions keyboardOptions, KeyboardActionsConfig keyboardActions, int maxLines, int minLines, Shape shape,
            TextFieldColors colors, Composer composer, int changed) {
        field(value, onValueChange, modifier, readOnly, label, placeholder, leadingIcon, trailingIcon, suffix, keyboardOptions,
                keyboardActions, false, maxLines, null, shape, colors, composer);
    }

    /** OutlinedTextField(value, onValueChange, modifier, readOnly, textStyle, label, placeholder, leadingIcon, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, style, interactionSource). */
    public static void textField(String value, Function1 onValueChange, Modifier modifier, boolean readOnly, Object textStyle,
            Object label, Object placeholder, Object leadingIcon, boolean isError, Object visualTransformation,
            KeyboardOptions keyboardOptions, KeyboardActionsConfig keyboardActions, boolean singleLine, int maxLines, int minLines,
            TextStyle style, Object interactionSource, Composer composer, int changed, int changed1, int defaults) {
        field(value, onValueChange, modifier, readOnly, label, placeholder, leadingIcon, null, null, keyboardOptions,
                keyboardActions, singleLine, maxLines, style, null, null, composer);
    }

    private static void field(String value, Function1 onValueChange, Modifier modifier, boolean readOnly, Object label,
            Object placeholder, Object leadingIcon, Object trailingIcon, Object suffix, KeyboardOptions keyboardOptions,
            KeyboardActionsConfig keyboardActions, boolean singleLine, int maxLines, TextStyle style, Shape shape,
            TextFieldColors colors, Composer composer) {
        composer.startReplaceGroup(-1027014173);
        ThemeValues theme = (ThemeValues) composer.consume(Theme.LOCAL_THEME);
        TextFieldColors c = colors != null ? colors
                : TextFieldColorDefaults.colors(theme.colors, (TextSelectionColors) composer.consume(SelectionLocals.LOCAL_TEXT_SELECTION_COLORS));
        TextStyle textStyle = style != null ? style : theme.typography.bodyLarge;
        Modifier container = Formatting.background(MaterialComponents.orEmpty(modifier), c.containerColor(),
                shape != null ? shape : Shapes.rounded(4f));
        MaterialComponents.startNode(composer, Rows.measurePolicy(Layouts.START, LayoutConstants.CENTER_VERTICALLY, composer, 0),
                Paddings.paddingSymmetric(container, 16f, 8f));
        MaterialComponents.content(leadingIcon, composer);
        Editable editable = new Editable(value, readOnly ? null : onValueChange, keyboardActions, keyboardOptions);
        MaterialComponents.startNode(composer, Columns.measurePolicy(Layouts.TOP, LayoutConstants.START, composer, 0),
                new LayoutWeight(1f, true).then(Paddings.paddingSymmetric(EmptyModifier.INSTANCE, 0f, 8f)).then(editable));
        if (value.isEmpty()) {
            MaterialComponents.content(label, composer);
            MaterialComponents.content(placeholder, composer);
        } else {
            Texts.text(value, null, c.textColor(), 0L, null, 0L, null, 0L, 0, true, singleLine ? 1 : maxLines, 0, textStyle, composer, 0, 0, 0);
        }
        MaterialComponents.endNode(composer);
        MaterialComponents.content(suffix, composer);
        MaterialComponents.content(trailingIcon, composer);
        MaterialComponents.endNode(composer);
        composer.end(false);
    }

    /** The editing area's semantics: typed text goes through SET_TEXT to onValueChange. */
    static final class Editable implements Modifier, Modifier.Semantics {
        final String value;
        final Function1 onValueChange;
        final KeyboardActionsConfig actions;
        final KeyboardOptions options;

        Editable(String value, Function1 onValueChange, KeyboardActionsConfig actions, KeyboardOptions options) {
            this.value = value;
            this.onValueChange = onValueChange;
            this.actions = actions;
            this.options = options;
        }

        @Override
        public void addTo(Map properties) {
            properties.put(LayoutNode.FOCUSABLE, Boolean.TRUE);
            if (onValueChange != null) {
                Function1 setText = text -> onValueChange.invoke(text.toString());
                properties.put(SET_TEXT, setText);
            }
            if (actions != null && actions.action != null) {
                Function0 ime = () -> actions.action.invoke(actions);
                properties.put(IME_ACTION, ime);
            }
        }

        public boolean equals(Object other) {
            return other instanceof Editable && ((Editable) other).value.equals(value) && ((Editable) other).onValueChange == onValueChange
                    && ((Editable) other).actions == actions;
        }

        public int hashCode() {
            return value.hashCode();
        }
    }

    public static Locale currentLocale() {
        return Locale.getDefault();
    }

    /**
     * The second line the conversation top bar shows under a number with no contact: the country the
     * number belongs to (in the resources' language) and the number as formatted; a number that
     * can't be placed gives only its formatted form.
     */
    public static String describeNumber(PhoneFormatter formatter, String number, android.content.res.Resources resources) {
        String formatted = formatter.format(number);
        try {
            String region = formatter.util.getRegionCodeForNumber(formatter.util.parse(number, formatter.region));
            if (region == null || "ZZ".equals(region)) {
                return formatted;
            }
            String country = new Locale("", region).getDisplayCountry(resources.getConfiguration().getLocales().get(0));
            return country + " \u00b7 " + formatted;
        } catch (com.google.i18n.phonenumbers.NumberParseException e) {
            return formatted;
        }
    }
}
