package unnamed

/** Stands in for Compose's Interaction: what a component reports to its interaction source. */
interface Interaction

/** PressInteraction.Press as ProgressTracker names it. */
typealias x72 = ListenerList.Press

/** Stands in for HoverInteraction.Enter. */
class q01 : Interaction

/** Stands in for FocusInteraction.Focus. */
class cs0 : Interaction
