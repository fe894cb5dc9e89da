package unnamed;

import com.alriria.messages.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Helpers of the image and backup composables: the node updater and a rect from packed offset and
 * size under the names they call, and the backup screen's password dialog.
 */
public final class ComposeUtils {
	private ComposeUtils() {
	}

	public static void set(NodeSetter setter, Composer composer, Object value) {
		Updater.set(setter, composer, value);
	}

	public static void applyCompositeKey(Composer composer) {
		Updater.applyKeyHash(composer);
	}

	/** The rect at offset (x high, y low) of size (width high, height low). */
	public static FocusRect rectOf(long offset, long size) {
		float left = Float.intBitsToFloat((int) (offset >> 32));
		float top = Float.intBitsToFloat((int) (offset & 0xffffffffL));
		return new FocusRect(left, top, left + Float.intBitsToFloat((int) (size >> 32)), top + Float.intBitsToFloat((int) (size & 0xffffffffL)));
	}

	/**
	 * Asks for the backup password. With repeat (a new backup) it must be typed twice alike. The
	 * confirm button, enabled once the password is set, hands it to onConfirm as a char array;
	 * cancel or a tap outside calls onDismiss.
	 */
	public static void PasswordDialog(String title, String confirmLabel, boolean repeat, Function0 onDismiss, Function1 onConfirm, Composer composer, int changed) {
		composer.startReplaceGroup(-1512398216);
		MutableState password = rememberText(composer);
		MutableState again = rememberText(composer);
		String passwordText = (String) password.getValue();
		boolean ready = !passwordText.isEmpty() && (!repeat || passwordText.equals(again.getValue()));
		String passwordLabel = ScreenHelpers.stringResource(R.string.password, composer);
		String againLabel = ScreenHelpers.stringResource(R.string.repeat_password, composer);
		String cancelLabel = ScreenHelpers.stringResource(R.string.cancel, composer);
		Function2 confirmButton = (c, f) -> {
			Buttons.textButton(() -> {
				onConfirm.invoke(passwordText.toCharArray());
				return Unit.INSTANCE;
			}, null, ready, null, null, null, label(confirmLabel), (Composer) c, 0, 2);
			return Unit.INSTANCE;
		};
		Function2 dismissButton = (c, f) -> {
			Buttons.textButton(onDismiss, null, true, null, null, null, label(cancelLabel), (Composer) c, 0, 2);
			return Unit.INSTANCE;
		};
		Function2 fields = (c, f) -> {
			passwordField(password, passwordLabel, (Composer) c);
			if (repeat) {
				passwordField(again, againLabel, (Composer) c);
			}
			return Unit.INSTANCE;
		};
		MaterialComponents.alertDialog(onDismiss, confirmButton, null, dismissButton, null, label(title), fields, null, 0L, 0L, 0L, 0L, null,
				composer, 0, 0, 0);
		composer.end(false);
	}

	private static MutableState rememberText(Composer composer) {
		Object remembered = composer.rememberedValue();
		if (remembered == ByteConstants.TWENTY_THREE) {
			remembered = new FlagState("", StructuralPolicy.INSTANCE);
			composer.updateRememberedValue(remembered);
		}
		return (MutableState) remembered;
	}

	private static Function2 label(String text) {
		return (c, f) -> {
			UiHelpers.labelText(text, EmptyModifier.INSTANCE, (Composer) c, 0);
			return Unit.INSTANCE;
		};
	}

	private static void passwordField(MutableState state, String hint, Composer composer) {
		Function1 onChange = value -> {
			state.setValue(value);
			return Unit.INSTANCE;
		};
		// keyboard type 7 is a password
		TextFields.textField((String) state.getValue(), onChange, Sizes.FILL_WIDTH, false, label(hint), null, null, null, null, null,
				new KeyboardOptions(0, 7, 0), null, 1, 1, null, null, composer, 0);
	}
}
