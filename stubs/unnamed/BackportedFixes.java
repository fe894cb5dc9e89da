package unnamed;

/** Stands in for androidx.core's backported-fixes status source, from which the alias set is read (no members are called). */
public final class BackportedFixes {
}
