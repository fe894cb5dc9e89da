/*
 * Runs one of three animation jobs on the outer node, picked by variant. Variant 0 animates the
 * node's color toward a color resolved from its colors or from theme defaults, and variant 1
 * animates its size toward the selected or unselected size. Any other variant calls
 * updateMetricsHelper instead. Enabled nodes take their spec from the theme's motion scheme, while
 * disabled nodes jump at once with InstantSpec.
 */
package unnamed

class PlaybackRunner(val variant: Byte, outerThiz: AnimatedNode) {
                val thiz = outerThiz

                suspend fun animate() {
                    when (variant.toInt()) {
                        0 -> {
                            // With no color animatable, the run ends here without animating.
                            val animatable = thiz.colorAnimatable ?: return

                            val colors = thiz.colors
                                ?: run {
                                    val colorScheme = thiz.currentValueOf(LocalTheme).colorScheme
                                    val contentStyle = thiz.currentValueOf(LocalContentStyle)
                                    defaultColors(colorScheme, contentStyle)
                                }
                            val color = colors.resolveColor(thiz.enabled, false, thiz.selected)
                            val target = PackedColor(color)

                            val spec = if (thiz.enabled) {
                                val motionScheme = thiz.currentValueOf(LocalTheme).motionScheme
                                animationSpecFor(motionScheme, 4)
                            } else {
                                InstantSpec()
                            }

                            animatable.animateTo(target, spec)
                        }

                        1 -> {
                            val animatable = thiz.sizeAnimatable

                            // A node that is selected but disabled still gets unselectedSize.
                            val target = if (thiz.selected && thiz.enabled) {
                                SizeValue(thiz.selectedSize)
                            } else {
                                SizeValue(thiz.unselectedSize)
                            }

                            val spec = if (thiz.enabled) {
                                val motionScheme = thiz.currentValueOf(LocalTheme).motionScheme
                                animationSpecFor(motionScheme, 1)
                            } else {
                                InstantSpec()
                            }

                            animatable.animateTo(target, spec)
                        }

                        else -> {
                            // Every variant other than 0 and 1 lands here.
                            thiz.updateMetricsHelper()
                        }
                    }
                }
            }
