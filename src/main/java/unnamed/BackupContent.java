/*
 * Lays out the backup screen's column of buttons, wires each one to its picker, and shows the
 * suite password dialog once a suite file has been picked. A disposable effect keyed on enabled
 * registers a back callback with the nearest dispatcher owner found through the context chain. The
 * chosen suite Uri lives in remembered state: the picker writes it, a non-null value opens the
 * dialog, and dismissing writes null.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcherOwner;
import com.alriria.messages.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Body of the backup screen: saving an encrypted backup (the export picker, then the password
 * dialog), restoring one (the open picker; without the default SMS app role only the reason is
 * shown), restoring a whole-suite backup, and the automatic backup settings. While enabled, the system back goes to onBack.
 */
public final class BackupContent implements Function3 {
	/**
	 * Both the key of the back effect and the initial enabled state of its callback.
	 */
	public final boolean enabled;
	public final Context context;
	public final Action onBack;
	public final BackupState backupState;
	public final Launcher exportLauncher;
	public final Launcher restoreLauncher;
	public final String needDefaultAppText;
	public final MessagesViewModel viewModel;
	public final boolean noDefaultApp;

	public BackupContent(boolean enabled, Context context, Action onBack, BackupState backupState, Launcher exportLauncher,
			Launcher restoreLauncher, String needDefaultAppText, MessagesViewModel viewModel, boolean noDefaultApp) {
		this.enabled = enabled;
		this.context = context;
		this.onBack = onBack;
		this.backupState = backupState;
		this.exportLauncher = exportLauncher;
		this.restoreLauncher = restoreLauncher;
		this.needDefaultAppText = needDefaultAppText;
		this.viewModel = viewModel;
		this.noDefaultApp = noDefaultApp;
	}

	@Override
	public Object invoke(Object padding, Object composer, Object changed) {
		Composer c = (Composer) composer;
		// When enabled changes, the old callback is removed through the disposal and a new one is
		// added with the new value.
		ComposeCore.disposableEffect(enabled, scope -> {
			OnBackPressedCallback callback = new OnBackPressedCallback(enabled) {
				@Override
				public void handleOnBackPressed() {
					onBack.invoke();
				}
			};
			Context owner = context;
			// Unwraps ContextWrapper layers until a dispatcher owner turns up; if the chain ends
			// without one, no callback is added.
			while (!(owner instanceof OnBackPressedDispatcherOwner) && owner instanceof ContextWrapper) {
				owner = ((ContextWrapper) owner).getBaseContext();
			}
			if (owner instanceof OnBackPressedDispatcherOwner) {
				((OnBackPressedDispatcherOwner) owner).getOnBackPressedDispatcher().addCallback(callback);
			}
			return (Disposable) callback::remove;
		}, c);
		Function0 export = () -> {
			exportLauncher.launch("messages-backup");
			return Unit.INSTANCE;
		};
		Function0 restore = () -> {
			restoreLauncher.launch(new String[]{"*/*"});
			return Unit.INSTANCE;
		};
		// A fresh holder starts at null, so no dialog shows until a file is picked.
		Object remembered = c.rememberedValue();
		if (remembered == Composer_androidKt.EMPTY) {
			remembered = AppUtils.wrapValue(null);
			c.updateRememberedValue(remembered);
		}
		MutableState suiteUri = (MutableState) remembered;
		// OpenDocument returns null when the picker is cancelled, which keeps the dialog hidden.
		Function1 onSuitePicked = uri -> {
			suiteUri.setValue(uri);
			return Unit.INSTANCE;
		};
		ActivityLauncher suiteLauncher = ComposeExtras.rememberLauncher(new ActivityResultContracts.OpenDocument(), onSuitePicked, c, 0);
		Function0 restoreSuite = () -> {
			suiteLauncher.launch(new String[]{"*/*"}, null);
			return Unit.INSTANCE;
		};
		MaterialComponents.startNode(c, Columns.measurePolicy(Layouts.TOP, LayoutConstants.START, c, 0), Paddings.padding(Sizes.FILL_WIDTH, Paddings.CONTENT));
		Buttons.textButton(export, null, true, null, null, null, label(ScreenHelpers.stringResource(R.string.export_backup, c)), c, 0, 2);
		// Disabled without the default SMS app role, with the reason shown below it.
		Buttons.textButton(restore, null, !noDefaultApp, null, null, null, label(ScreenHelpers.stringResource(R.string.restore_backup, c)), c, 0, 2);
		if (noDefaultApp) {
			UiHelpers.labelText(needDefaultAppText, Paddings.paddingSymmetric(EmptyModifier.INSTANCE, 12f, 0f), c, 0);
		}
		// A whole-suite backup hands each app its part (SuiteImporter); one line per app comes back.
		Buttons.textButton(restoreSuite, null, true, null, null, null, label(ScreenHelpers.stringResource(R.string.restore_suite, c)), c, 0, 2);
		AutoDeleteSettings.Content(0, c);
		MaterialComponents.endNode(c);
		Uri picked = (Uri) suiteUri.getValue();
		// The same state holder goes to BackupPasswordHandler along with the view model and the
		// picked Uri.
		if (picked != null) {
			Function0 dismiss = () -> {
				suiteUri.setValue(null);
				return Unit.INSTANCE;
			};
			ComposeUtils.PasswordDialog(ScreenHelpers.stringResource(R.string.open_suite, c), ScreenHelpers.stringResource(R.string.restore, c),
					false, dismiss, new BackupPasswordHandler(viewModel, picked, suiteUri, (byte) 2), c, 3456);
		}
		return Unit.INSTANCE;
	}

	/**
	 * Wraps fixed text as a button's content slot.
	 */
	private static Function2 label(String text) {
		return (c, f) -> {
			UiHelpers.labelText(text, EmptyModifier.INSTANCE, (Composer) c, 0);
			return Unit.INSTANCE;
		};
	}
}
