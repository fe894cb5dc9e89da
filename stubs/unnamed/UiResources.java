package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

// Stand-in for Compose's stringResource, collectAsState and Material3's Scaffold, merged under this name.
public final class UiResources {
    public static String stringResource(int id, Composer composer) {
        return ((Context) composer.consume(AndroidLocals.LOCAL_CONTEXT)).getResources().getString(id);
    }

    public static String stringResource(int id, Object[] args, Composer composer) {
        return ((Context) composer.consume(AndroidLocals.LOCAL_CONTEXT)).getResources().getString(id, args);
    }

    /** StateFlow.collectAsState(): a state holding the flow's value, updated while it is in the composition. */
    public static State collectAsState(StateFlow flow, Composer composer) {
        Object remembered = composer.rememberedValue();
        if (!(remembered instanceof Collector) || ((Collector) remembered).flow != flow) {
            remembered = new Collector(flow, composer);
            composer.updateRememberedValue(remembered);
        }
        return ((Collector) remembered).state;
    }

    /**
     * Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, fabPosition, containerColor,
     * contentColor, contentWindowInsets, content): a full-size column of the top bar, the content (given
     * zero padding, as it is laid out between the bars) and the bottom bar.
     */
    public static void scaffold(Modifier modifier, Object topBar, Object bottomBar, Object snackbarHost, Object floatingActionButton,
            int fabPosition, long containerColor, long contentColor, Object contentWindowInsets, Object content, Composer composer,
            int changed, int defaults) {
        composer.startReplaceGroup(-1219521777);
        long background = containerColor != 0L && containerColor != Color.UNSPECIFIED ? containerColor
                : ((ThemeValues) composer.consume(Theme.LOCAL_THEME)).colors.surface;
        MaterialComponents.startNode(composer, Columns.measurePolicy(Layouts.TOP, LayoutConstants.START, composer, 0),
                Formatting.background(Sizes.FILL_SIZE.then(MaterialComponents.orEmpty(modifier)), background, MaterialComponents.RECTANGLE_SHAPE));
        MaterialComponents.content(topBar, composer);
        MaterialComponents.startNode(composer, Boxes.measurePolicy(LayoutConstants.TOP_START, false), new LayoutWeight(1f, true).then(Sizes.FILL_WIDTH));
        if (content instanceof Function3) {
            ((Function3) content).invoke(new Paddings(0f, 0f, 0f, 0f), composer, 0);
        }
        MaterialComponents.endNode(composer);
        MaterialComponents.content(bottomBar, composer);
        MaterialComponents.content(snackbarHost, composer);
        MaterialComponents.endNode(composer);
        composer.end(false);
    }

    /** The remembered collection of a flow into a state: started when remembered, cancelled when forgotten. */
    static final class Collector implements RememberObserver {
        final StateFlow flow;
        final MutableState state;
        final Composer composer;
        Job job;

        Collector(StateFlow flow, Composer composer) {
            this.flow = flow;
            this.composer = composer;
            this.state = new FlagState(flow.getValue(), StructuralPolicy.INSTANCE);
        }

        @Override
        public void onRemembered() {
            Function2 update = (value, continuation) -> {
                state.setValue(value);
                return Unit.INSTANCE;
            };
            job = FlowKt.launchIn(FlowKt.onEach(flow, update), CoroutineScopeKt.CoroutineScope(composer.applyCoroutineContext));
        }

        @Override
        public void onForgotten() {
            if (job != null) {
                job.cancel(null);
            }
        }
    }
}
