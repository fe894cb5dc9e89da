package unnamed;

import java.util.List;

/** Stands in for Compose's Modifier companion: the modifier with no elements. */
public final class EmptyModifier implements Modifier {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    private EmptyModifier() {
    }

    @Override
    public Modifier then(Modifier other) {
        return other == null ? this : other;
    }

    @Override
    public void collect(List out) {
    }

    public String toString() {
        return "Modifier";
    }
}
