package unnamed;

import androidx.activity.result.contract.ActivityResultContract;

/** Stands in for activity-compose's ManagedActivityResultLauncher, as the backup export/restore pickers name it. */
public final class Launcher extends ActivityLauncher {
    public Launcher(ActivityResultContract contract) {
        super(contract);
    }
}
