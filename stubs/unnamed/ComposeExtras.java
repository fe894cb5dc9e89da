package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.activity.result.contract.ActivityResultContract;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for Compose's Modifier.clip and related one-line helpers (composableLambda is the runtime's, under this name),
 * and activity-compose's rememberLauncherForActivityResult.
 */
public final class ComposeExtras {
    private ComposeExtras() {
    }

    public static Modifier clip(Modifier modifier, Shape shape) {
        return modifier.then(new ClipElement(shape, 1f));
    }

    public static ComposableBlock composableLambda(int key, Object block, Composer composer) {
        return ComposableLambdas.composableLambda(key, block, composer);
    }

    /**
     * A launcher registered with the activity's result registry while this call stays composed; a
     * result goes to the onResult of the latest composition.
     */
    public static ActivityLauncher rememberLauncher(ActivityResultContract contract, Function1 onResult, Composer composer, int changed) {
        return rememberLauncher(contract, onResult, composer, ActivityLauncher::new);
    }

    /** rememberLauncher with the launcher made by make on first composition. */
    static ActivityLauncher rememberLauncher(ActivityResultContract contract, Function1 onResult, Composer composer,
            java.util.function.Function<ActivityResultContract, ActivityLauncher> make) {
        Object slot = composer.rememberedValue();
        if (slot == ByteConstants.TWENTY_THREE) {
            // the latest onResult, the launcher, and the key it is registered under
            slot = new Object[]{null, make.apply(contract), "launcher:" + java.util.UUID.randomUUID()};
            composer.updateRememberedValue(slot);
        }
        Object[] current = (Object[]) slot;
        current[0] = onResult;
        ActivityLauncher launcher = (ActivityLauncher) current[1];
        Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
        ComposeCore.disposableEffect(context, scope -> {
            Context owner = context;
            while (!(owner instanceof ActivityResultRegistryOwner) && owner instanceof ContextWrapper) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            launcher.registered = ((ActivityResultRegistryOwner) owner).getActivityResultRegistry()
                    .register((String) current[2], contract, result -> ((Function1) current[0]).invoke(result));
            return (Disposable) () -> launcher.registered.unregister();
        }, composer);
        return launcher;
    }
}
