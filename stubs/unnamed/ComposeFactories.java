package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.activity.result.contract.ActivityResultContract;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for Compose's Modifier.clipToBounds and activity-compose's
 * rememberLauncherForActivityResult, under the name the backup screen and the image call them by.
 */
public final class ComposeFactories {
    private ComposeFactories() {
    }

    public static Modifier clip(Modifier modifier) {
        return modifier.then(new ClipElement(RectangleShape.INSTANCE, 1f));
    }

    /**
     * A launcher registered with the activity's result registry while this call stays composed;
     * a result goes to the onResult of the latest composition.
     */
    public static Launcher rememberLauncher(ActivityResultContract contract, Function1 onResult, Composer composer, int changed) {
        Object slot = composer.rememberedValue();
        if (slot == ByteConstants.TWENTY_THREE) {
            // the latest onResult, and the key the launcher is registered under
            slot = new Object[]{null, "launcher:" + java.util.UUID.randomUUID()};
            composer.updateRememberedValue(slot);
        }
        Object[] current = (Object[]) slot;
        current[0] = onResult;
        Object launcherSlot = composer.rememberedValue();
        if (launcherSlot == ByteConstants.TWENTY_THREE) {
            launcherSlot = new Launcher(contract);
            composer.updateRememberedValue(launcherSlot);
        }
        Launcher launcher = (Launcher) launcherSlot;
        Context context = (Context) composer.consume(AndroidLocals.CONTEXT);
        String key = (String) current[1];
        ComposeCore.disposableEffect(context, scope -> {
            Context owner = context;
            while (!(owner instanceof ActivityResultRegistryOwner) && owner instanceof ContextWrapper) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (!(owner instanceof ActivityResultRegistryOwner)) {
                throw new IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
            }
            launcher.registered = ((ActivityResultRegistryOwner) owner).getActivityResultRegistry()
                    .register(key, contract, result -> ((Function1) current[0]).invoke(result));
            return (Disposable) () -> launcher.registered.unregister();
        }, composer);
        return launcher;
    }
}
