package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of AppUtils.BackupRestoreSection: composes the backup screen again with the same arguments. */
public final class BackupRestart implements Function2 {
	public final BackupState backupState;
	public final MessagesViewModel viewModel;
	public final boolean enabled;
	public final Action onBack;
	public final int flags;

	public BackupRestart(BackupState backupState, MessagesViewModel viewModel, boolean enabled, Action onBack, int flags) {
		this.backupState = backupState;
		this.viewModel = viewModel;
		this.enabled = enabled;
		this.onBack = onBack;
		this.flags = flags;
	}

	@Override
	public Object invoke(Object composer, Object changed) {
		AppUtils.BackupRestoreSection(backupState, viewModel, enabled, onBack, (Composer) composer, flags | 1);
		return Unit.INSTANCE;
	}
}
