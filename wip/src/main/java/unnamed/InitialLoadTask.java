package unnamed;

import com.alriria.messages.MainActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Start-up work run once in the session scope on the first onCreate; kind 0 starts the list's loading. */
public final class InitialLoadTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final MainActivity activity;
    private final byte kind;

    public InitialLoadTask(MainActivity activity, Continuation<?> completion, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        switch (kind) {
            case 0:
            default:
                MessagesViewModel viewModel = (MessagesViewModel) activity.viewModelState.getValue();
                viewModel.ensureLoading();
                return Unit.INSTANCE;
        }
    }
}
