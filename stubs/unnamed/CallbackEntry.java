package unnamed;

// Stand-in for Compose's EmojiCompatStatus init callback: on success it sets the loaded flag and the
// holder's status.
public final class CallbackEntry {
    public final Holder holder;
    public final MutableState flag;

    public CallbackEntry(Holder holder, MutableState flag) {
        this.holder = holder;
        this.flag = flag;
    }

    // The emoji-font load status a text reads.
    public static final class Holder {
        public Object status;
    }
}
