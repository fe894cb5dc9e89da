package unnamed

/**
 * How long a received one-time code is kept before it is erased; stored by name under
 * "lifetime" in the "seca_codes" preferences. Always keeps codes, so nothing is erased.
 */
enum class CodeLifetime(@JvmField val durationMillis: Long?) {
    Always(null),
    FiveMinutes(5 * 60 * 1000L),
    FifteenMinutes(15 * 60 * 1000L),
    OneHour(60 * 60 * 1000L),
    OneDay(24 * 60 * 60 * 1000L),
}
