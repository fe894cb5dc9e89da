package unnamed

/*
 * Stand-ins for a Material selection control's modifier node (AnimatedNode) as PlaybackRunner
 * reads it, with the theme pieces it resolves: colours, motion specs and the locals it reads.
 */

/** A local a node reads, with how its provided value is turned into the type the node wants. */
class NodeLocal<T>(val key: LocalKey, val read: (Any?) -> T)

/** The theme as a node reads it. */
class NodeTheme(val colorScheme: ColorScheme, val motionScheme: MotionScheme)

val LocalTheme = NodeLocal(Theme.LOCAL_THEME) { NodeTheme((it as ThemeValues).colors, MotionScheme()) }

/** The content colour around the node. */
val LocalContentStyle = NodeLocal(ColorLocals.LOCAL_COLOR) { (it as ColorHolder).color }

typealias PackedColor = Color

typealias SizeValue = BoxedDp

/** A spec that jumps to the target at once. */
class InstantSpec

/** A spec that animates over durationMillis. */
class MotionSpec(val durationMillis: Long)

/** Stands in for Material's standard motion scheme: durations by token (0-2 spatial default/fast/slow, 3-5 effects). */
class MotionScheme {
    fun durationMillis(token: Int): Long = when (token) {
        0 -> 500L
        1 -> 350L
        2 -> 650L
        3 -> 200L
        4 -> 150L
        else -> 300L
    }
}

fun animationSpecFor(scheme: MotionScheme, token: Int): MotionSpec = MotionSpec(scheme.durationMillis(token))

/** The control's colours when selected, unselected, disabled either way, and in error. */
class ItemColors(
    val selected: Long,
    val unselected: Long,
    val disabledSelected: Long,
    val disabledUnselected: Long,
    val error: Long,
) {
    fun resolveColor(enabled: Boolean, isError: Boolean, isSelected: Boolean): Long = when {
        !enabled -> if (isSelected) disabledSelected else disabledUnselected
        isError -> error
        isSelected -> selected
        else -> unselected
    }
}

/** Selected in the primary colour, unselected in the content colour, disabled at 38% of on-surface. */
fun defaultColors(scheme: ColorScheme, contentColor: Long): ItemColors {
    val disabled = Color.copyAlpha(0.38f, scheme.onSurface)
    return ItemColors(scheme.primary, contentColor, disabled, disabled, scheme.error)
}

/** The node: its state, explicit colours if any, and the animatables of its indicator colour and size. */
open class AnimatedNode(
    var enabled: Boolean,
    var selected: Boolean,
    var selectedSize: Float,
    var unselectedSize: Float,
    var colors: ItemColors?,
) : ModifierNode() {
    var colorAnimatable: Animatable? = null
    val sizeAnimatable = Animatable(SizeValue(if (selected && enabled) selectedSize else unselectedSize), VectorConverters.j, null, 0)

    fun <T> currentValueOf(local: NodeLocal<T>): T =
        local.read((layoutNode?.localMap as? CompositionLocalMap)?.get(local.key) ?: local.key.defaultValue())

    /** The colour animatable starts at the colour of the state the node is attached in. */
    override fun onAttach() {
        val itemColors = colors ?: defaultColors(currentValueOf(LocalTheme).colorScheme, currentValueOf(LocalContentStyle))
        colorAnimatable = Animatable(PackedColor(itemColors.resolveColor(enabled, false, selected)), VectorConverters.color, null, 0)
    }

    /** Size or colour changed: measure and draw again. */
    fun updateMetricsHelper() {
        layoutNode?.invalidate()
    }
}
