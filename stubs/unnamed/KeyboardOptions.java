package unnamed;

import android.text.InputType;

// Stand-in for KeyboardOptions ($default constructor: capitalization, keyboard type, mask of defaulted arguments).
public final class KeyboardOptions {
    public final int capitalization;
    public final int keyboardType;
    public final int imeAction;

    public KeyboardOptions(int capitalization, int keyboardType, int mask) {
        this.capitalization = (mask & 1) != 0 ? 0 : capitalization;
        this.keyboardType = (mask & 4) != 0 ? 0 : keyboardType;
        this.imeAction = 0;
    }

    /** Android input type for the options: KeyboardType 2 Ascii, 3 Number, 4 Phone, 5 Uri, 6 Email, 7 Password. */
    public int inputType() {
        int type;
        switch (keyboardType) {
            case 3: type = InputType.TYPE_CLASS_NUMBER; break;
            case 4: type = InputType.TYPE_CLASS_PHONE; break;
            case 5: type = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI; break;
            case 6: type = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS; break;
            case 7: type = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD; break;
            default: type = InputType.TYPE_CLASS_TEXT;
        }
        // KeyboardCapitalization 1 Characters, 2 Words, 3 Sentences
        if (capitalization == 1) type |= InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
        if (capitalization == 2) type |= InputType.TYPE_TEXT_FLAG_CAP_WORDS;
        if (capitalization == 3) type |= InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
        return type;
    }
}
