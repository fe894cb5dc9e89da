package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The item keys of the conversation list: kinds 19 and 20 a conversation (its address), 21 a
 * search hit (its message id, apart from the conversations' keys).
 */
public final class KeyLambda implements Function1 {
    public final byte kind;

    public KeyLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        if (kind == 21) {
            return "hit-" + ((ChatMessage) item).id;
        }
        return ((Contact) item).id;
    }
}
