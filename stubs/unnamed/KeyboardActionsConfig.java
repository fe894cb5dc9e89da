package unnamed;

import kotlin.jvm.functions.Function1;

// Stand-in for KeyboardActions ($default constructor): the action run for the keyboard's IME action.
public final class KeyboardActionsConfig {
    public final Function1 action;

    public KeyboardActionsConfig(Object onDone, Function1 action, Object onNext, int mask) {
        this.action = action;
    }
}
