package unnamed;

/** Stands in for Compose's focus modifiers: focusTarget and focusRequester. */
public final class FocusModifiers {
    private FocusModifiers() {
    }

    public static Modifier focusTarget(Modifier modifier) {
        return modifier.then(new Element(null));
    }

    /** Ties requester to the focus targets of this node (and its children). */
    public static Modifier withRequester(Modifier modifier, FocusHandle requester) {
        return modifier.then(new Element(requester));
    }

    /** Creates a FocusTargetNode, or, with a requester, a node that ties it to its layout node. */
    static final class Element extends ModifierNodeElement {
        final FocusHandle requester;

        Element(FocusHandle requester) {
            this.requester = requester;
        }

        @Override
        public ModifierNode create() {
            if (requester == null) {
                return new FocusTargetNode();
            }
            return new ModifierNode() {
                @Override
                public void onAttach() {
                    requester.node = layoutNode;
                }
            };
        }

        @Override
        public void update(ModifierNode node) {
            if (requester != null) {
                requester.node = node.layoutNode;
            }
        }

        public boolean equals(Object other) {
            return other instanceof Element && ((Element) other).requester == requester;
        }

        public int hashCode() {
            return System.identityHashCode(requester);
        }
    }
}
