package unnamed;

import java.util.List;

/** Stands in for Compose's Modifier as AvatarStore names it (dr1): a Modifier whose then is c. */
public interface dr1 extends Modifier {

    default dr1 c(dr1 other) {
        return of(then(other));
    }

    static dr1 of(Modifier modifier) {
        return modifier instanceof dr1 ? (dr1) modifier : new Of(modifier);
    }

    /** A Modifier seen as a dr1. */
    final class Of implements dr1 {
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
