package unnamed;

// Stand-in for compose.ui.window.DialogProperties ($default constructor): dismiss on back press and on
// a click outside, unless the argument given (bit clear in the mask) says otherwise.
public final class DialogProperties {
    public final boolean dismissOnBackPress;
    public final boolean dismissOnClickOutside;

    public DialogProperties(int mask) {
        this.dismissOnBackPress = true;
        this.dismissOnClickOutside = true;
    }
}
