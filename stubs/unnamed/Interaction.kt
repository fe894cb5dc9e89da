package unnamed

/** Stands in for Compose's Interaction: what a component reports to its interaction source. */
interface Interaction

/** PressInteraction.Press as ProgressTracker names it. */
typealias PressedInteraction = ListenerList.Press

/** Stands in for HoverInteraction.Enter. */
class HoveredInteraction : Interaction

/** Stands in for FocusInteraction.Focus. */
class FocusedInteraction : Interaction
