package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The backup-folder row: opens the folder picker, starting where the system chooses.
 */
public final class BackupLambda implements Function0 {
    public final ResultLauncher launcher;
    public final byte kind;

    public BackupLambda(ResultLauncher launcher, byte kind) {
        this.launcher = launcher;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.launcher.launch(null);
        return Unit.INSTANCE;
    }
}
