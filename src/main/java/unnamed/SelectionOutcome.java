/*
 * Four possible results of a selection attempt, with no data or behaviour attached.
 */
package unnamed;

public enum SelectionOutcome {
    SUCCESSFUL,
    REREGISTER,
    CANCELLED,
    ALREADY_SELECTED
}
