package unnamed

class ProgressTracker(
  @JvmField var defaultValue: Float,
  @JvmField var primaryValue: Float,
  @JvmField var secondaryValue: Float,
  @JvmField var tertiaryValue: Float
) {

  @JvmField val anim = jc(gh0(defaultValue), s73.j, null, 12)
  @JvmField var previous: r71? = null
  @JvmField var current: r71? = null

  /**
   * previous is set before animating. current is set in finally, so it updates even on the early
   * return or a cancelled animation.
   */
  suspend fun animateTo(f: r71) {
    val target = when (f) {
      is x72 -> primaryValue
      is q01 -> secondaryValue
      is cs0 -> tertiaryValue
      else -> defaultValue
    }

    previous = f

    try {
      if (gh0.b((anim.e.value as gh0).T, target)) {
        return
      }
      val last = current
      xk0.a(anim, target, last, f)
    } finally {
      this.current = f
    }
  }

  /**
   * Moves straight to the value for the last requested state, without animating.
   */
  suspend fun snapToTarget() {
    val f = previous
    val target = when (f) {
      is x72 -> primaryValue
      is q01 -> secondaryValue
      is cs0 -> tertiaryValue
      else -> defaultValue
    }

    if (gh0.b((anim.e.value as gh0).T, target)) {
      return
    }
    try {
      val value = gh0(target)
      anim.e(value)
    } finally {
      current = previous
    }
  }
}
