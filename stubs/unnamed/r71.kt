package unnamed

/** Stands in for Compose's Interaction (r71): what a component reports to its interaction source. */
interface r71

/** PressInteraction.Press as ProgressTracker names it. */
typealias x72 = ListenerList.Press

/** Stands in for HoverInteraction.Enter. */
class q01 : r71

/** Stands in for FocusInteraction.Focus. */
class cs0 : r71
