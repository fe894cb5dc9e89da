package unnamed;

/** Stands in for Compose's ComposableLambdaKt: the remembered composable lambda of a call site. */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    /** The lambda remembered at this place, given the new block; made on first composition. */
    public static ComposableBlock composableLambda(int key, Object block, Composer composer) {
        composer.startReplaceGroup(key);
        Object slot = composer.rememberedValue();
        ComposableBlock lambda;
        if (slot == ByteConstants.TWENTY_THREE) {
            lambda = new ComposableBlock(key, true, block);
            composer.updateRememberedValue(lambda);
        } else {
            lambda = (ComposableBlock) slot;
            lambda.update(block);
        }
        composer.end(false);
        return lambda;
    }

    /** rememberLauncherForActivityResult as the backup folder picker calls it. */
    public static ResultLauncher rememberSaveableLambda(androidx.activity.result.contract.ActivityResultContract contract,
            kotlin.jvm.functions.Function1 onResult, Composer composer, int changed) {
        return (ResultLauncher) ComposeExtras.rememberLauncher(contract, onResult, composer, ResultLauncher::new);
    }
}
