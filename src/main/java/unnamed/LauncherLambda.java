package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** kind 6: launches the activity-result launcher with the input it is given. */
public final class LauncherLambda implements Function1 {
    public final InputLauncher launcher;
    public final byte kind;

    public LauncherLambda(InputLauncher launcher, byte kind) {
        this.launcher = launcher;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object input) {
        launcher.J(input);
        return Unit.INSTANCE;
    }
}
