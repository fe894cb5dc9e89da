package unnamed;

import kotlin.coroutines.Continuation;

/** Something with a suspending handle(arg); SuspendContinuation2 keeps one call's state and resumes it. */
public interface SuspendingHandler {
    Object handle(Object arg, Continuation<Object> continuation);
}
