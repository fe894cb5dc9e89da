package unnamed;

import com.alriria.messages.MainActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Start-up work run once in the session scope on the first onCreate. Kind 0 makes sure the view
 * model's refresh runs (MessagesViewModel.ensureLoading), on the main thread like the screens.
 */
public final class InitialLoadTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final MainActivity activity;
    private final byte kind;

    public InitialLoadTask(MainActivity activity, Continuation<?> completion, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return BuildersKt.withContext(Dispatchers.getMain(), (main, continuation) -> {
            ((MessagesViewModel) activity.viewModelState.getValue()).ensureLoading();
            return Unit.INSTANCE;
        }, completion);
    }
}
