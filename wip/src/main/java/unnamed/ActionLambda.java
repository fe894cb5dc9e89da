package unnamed;

import android.content.Context;

import com.alriria.messages.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;

/**
 * Kinds 0 and 1 draw the action of a link screen peer that is not ready yet (PeerStatusRow): 0, its
 * key is known, asks it for the link (SmsSender.sendFetchedMessage); 1 invites it
 * (SmsSender.sendMessageWithReceipt); the outcome goes to the handler. Kinds 8 and 14 are the
 * clicks of AutoSettingsLambda's rows shown disabled, which do nothing.
 */
public final class ActionLambda implements Function0, Function2 {
    public final ActionHandler handler;
    public final LinkPeer peer;
    public final State state;
    public final byte kind;

    public ActionLambda(ActionHandler handler, LinkPeer peer, byte kind) {
        this.handler = handler;
        this.peer = peer;
        this.state = null;
        this.kind = kind;
    }

    public ActionLambda(State state, byte kind) {
        this.handler = null;
        this.peer = null;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer_androidKt.EMPTY) {
            remembered = ComposeCore.rememberCoroutineScope(composer);
            composer.updateRememberedValue(remembered);
        }
        CoroutineScope scope = (CoroutineScope) remembered;
        Function0 onClick = () -> {
            Deferred outcome = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (s, continuation) -> kind == 0
                            ? SmsSender.INSTANCE.sendFetchedMessage(context, peer.number, (Continuation) continuation)
                            : SmsSender.INSTANCE.sendMessageWithReceipt(context, peer.number, (Continuation) continuation));
            outcome.invokeOnCompletion(error -> {
                if (error == null) {
                    handler.onResult(outcome.getCompleted());
                }
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        };
        String text = UiResources.stringResource(kind == 0 ? R.string.request_link : R.string.invite, composer);
        Buttons.textButton(onClick, null, true, null, null, null, (Function2) (c, flags) -> {
            Texts.text(text, null, Color.UNSPECIFIED, 0L, null, 0L, null, 0L, 0, true, 1, 0, null, (Composer) c, 0, 0, 0);
            return Unit.INSTANCE;
        }, composer, 0, 0);
        return Unit.INSTANCE;
    }
}
