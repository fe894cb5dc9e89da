/*
 * Drives anim toward one of four stored values chosen by an interaction: pressed, hovered,
 * focused, or the default for anything else, including a null previous. animateTo stores its
 * interaction in previous before animating and in current afterwards, even on cancellation;
 * snapToTarget hands the target for previous to anim.e.
 */
package unnamed

class ProgressTracker(
  @JvmField var defaultValue: Float,
  @JvmField var primaryValue: Float,
  @JvmField var secondaryValue: Float,
  @JvmField var tertiaryValue: Float
) {

  @JvmField val anim = Animatable(BoxedDp(defaultValue), VectorConverters.j, null, 12)
  @JvmField var previous: Interaction? = null
  @JvmField var current: Interaction? = null

  suspend fun animateTo(f: Interaction) {
    val target = when (f) {
      is PressedInteraction -> primaryValue
      is HoveredInteraction -> secondaryValue
      is FocusedInteraction -> tertiaryValue
      else -> defaultValue
    }

    previous = f

    try {
      // Returning here still runs the finally, so current is updated; the early return in
      // snapToTarget skips that.
      if (BoxedDp.areEqual((anim.e.value as BoxedDp).value, target)) {
        return
      }
      val last = current
      ElevationAnimation.a(anim, target, last, f)
    } finally {
      this.current = f
    }
  }

  suspend fun snapToTarget() {
    val f = previous
    val target = when (f) {
      is PressedInteraction -> primaryValue
      is HoveredInteraction -> secondaryValue
      is FocusedInteraction -> tertiaryValue
      else -> defaultValue
    }

    if (BoxedDp.areEqual((anim.e.value as BoxedDp).value, target)) {
      return
    }
    try {
      val value = BoxedDp(target)
      anim.e(value)
    } finally {
      current = previous
    }
  }
}
