/*
 * Two view transitions: VIEW_APPEAR and VIEW_DISAPPEAR, with ordinals 0 and 1.
 */
package unnamed;

public enum ViewTransition {
    VIEW_APPEAR, VIEW_DISAPPEAR;
}
