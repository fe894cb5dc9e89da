package unnamed;

import androidx.activity.result.contract.ActivityResultContract;
import kotlin.jvm.functions.Function0;

/**
 * Stands in for activity-compose's ManagedActivityResultLauncher, as the backup export/restore pickers name it.
 * The same name stands for Compose's DialogWrapper in a dialog's side effect: launch(onDismissRequest,
 * properties, layoutDirection) is its updateParameters, kept here for the dialog it shows.
 */
public final class Launcher extends ActivityLauncher {
    public Function0 onDismissRequest;
    public DialogProperties properties;
    public LayoutDirection layoutDirection;

    public Launcher(ActivityResultContract contract) {
        super(contract);
    }

    public void launch(Function0 onDismissRequest, DialogProperties properties, LayoutDirection layoutDirection) {
        this.onDismissRequest = onDismissRequest;
        this.properties = properties;
        this.layoutDirection = layoutDirection;
    }
}
