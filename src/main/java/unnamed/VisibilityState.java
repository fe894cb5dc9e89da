/*
 * Three visibility phases, declared in the order PreEnter, Visible, PostExit.
 */
package unnamed;

public enum VisibilityState {
   PreEnter,
   Visible,
   PostExit
}
