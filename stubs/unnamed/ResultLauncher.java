package unnamed;

import androidx.activity.result.contract.ActivityResultContract;

/** Stands in for activity-compose's ManagedActivityResultLauncher, as the backup folder picker names it. */
public final class ResultLauncher extends ActivityLauncher {
    public ResultLauncher(ActivityResultContract contract) {
        super(contract);
    }
}
