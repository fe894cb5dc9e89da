package unnamed;

/**
 * Where the new-message panel (ContentLambda2 kind 1) goes: the back stack, whose top (a Notice with
 * no recipient) becomes the conversation picked; typed holds the number being typed.
 */
public final class RouteController {
    public final LabelSet labels;
    public final MutableState typed;

    public RouteController(LabelSet labels, MutableState typed) {
        this.labels = labels;
        this.typed = typed;
    }

    /** Opens the conversation with number, keeping text as its draft. */
    public void open(String number, String text) {
        labels.set(labels.size() - 1, new Notice(number, text));
    }
}
