package unnamed;

/** Mutable state of a chat shared between its coroutines. */
public final class ChatUpdate {
    /** The peer accepted for this chat; a different instance counts as a remote change. */
    public Object current;
    /** Outcome of the press being tracked (released, confirmed or cancelled). */
    public Object state;
    /** The message waiting to go out; cleared once it has been handled. */
    public Object pendingMessage;
}
