package unnamed

class PlaybackRunner(val variant: Byte, outerThiz: AnimatedNode) {
                val thiz = outerThiz

                suspend fun animate() {
                    // Variant 0 animates color, 1 animates size, and any other value only updates
                    // metrics.
                    when (variant.toInt()) {
                        0 -> {
                            // Without a color animatable the color branch does nothing.
                            val uri = thiz.colorAnimatable ?: return

                            // Without explicit colors, defaults come from the theme color scheme
                            // and the content style.
                            val musicTrack = thiz.colors
                                ?: run {
                                    val handler = thiz.currentValueOf(LocalTheme).colorScheme
                                    val configuration = thiz.currentValueOf(LocalContentStyle)
                                    defaultColors(handler, configuration)
                                }
                            val player = musicTrack.resolveColor(thiz.enabled, false, thiz.selected)
                            val mediaSource = PackedColor(player)

                            // A disabled node gets an instant spec, so the color jumps instead of
                            // animating.
                            val metadata = if (thiz.enabled) {
                                val d = thiz.currentValueOf(LocalTheme).motionScheme
                                animationSpecFor(d, 4)
                            } else {
                                InstantSpec()
                            }

                            uri.animateTo(mediaSource, metadata)
                        }

                        1 -> {
                            val uri = thiz.sizeAnimatable

                            // The selected size applies only when the node is both selected and
                            // enabled.
                            val mediaSource = if (thiz.selected && thiz.enabled) {
                                SizeValue(thiz.selectedSize)
                            } else {
                                SizeValue(thiz.unselectedSize)
                            }

                            // As with color, a disabled node changes size instantly.
                            val metadata = if (thiz.enabled) {
                                val c = thiz.currentValueOf(LocalTheme).motionScheme
                                animationSpecFor(c, 1)
                            } else {
                                InstantSpec()
                            }

                            uri.animateTo(mediaSource, metadata)
                        }

                        else -> {
                            thiz.updateMetricsHelper()
                        }
                    }
                }
            }
