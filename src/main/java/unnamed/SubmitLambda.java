package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The new-message field's IME action: opens the conversation with the number typed, text kept as draft. */
public final class SubmitLambda implements Function1 {
    public final boolean locked;
    public final RouteController route;
    public final String text;

    public SubmitLambda(boolean locked, RouteController route, String text) {
        this.locked = locked;
        this.route = route;
        this.text = text;
    }

    @Override
    public final Object invoke(Object scope) {
        String number = ((String) this.route.typed.getValue()).trim();
        if (!this.locked && !number.isEmpty()) {
            this.route.open(number, this.text);
        }
        return Unit.INSTANCE;
    }
}
