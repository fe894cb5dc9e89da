package unnamed

/** How often the automatic backup runs: every interval days, at 03:00. Stored by name. */
enum class Rhythm(@JvmField val interval: Int) {
    Daily(1),
    Weekly(7),
    Monthly(30),
}
