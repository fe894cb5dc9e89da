package unnamed;

import java.util.List;

/** Stands in for Compose's Modifier: a Modifier whose then is c. */
public interface ThenModifier extends Modifier {

    default ThenModifier c(ThenModifier other) {
        return of(then(other));
    }

    static ThenModifier of(Modifier modifier) {
        return modifier instanceof ThenModifier ? (ThenModifier) modifier : new Of(modifier);
    }

    /** A Modifier seen as a ThenModifier. */
    final class Of implements ThenModifier {
        final Modifier modifier;

        Of(Modifier modifier) {
            this.modifier = modifier;
        }

        @Override
        public void collect(List out) {
            modifier.collect(out);
        }

        public boolean equals(Object other) {
            return other instanceof Of && ((Of) other).modifier.equals(modifier);
        }

        public int hashCode() {
            return modifier.hashCode();
        }
    }
}
