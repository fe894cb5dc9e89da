package unnamed

/** Finds the one-time code in a message: a code word and a number of 4 to 8 digits. */
object CodeMatcher {

    private val word = Regex(
        "\\b(code|otp|pin|passcode|password|verification|verify|login|log in|sign in|2fa|token)\\b",
        RegexOption.IGNORE_CASE,
    )

    // "123456", "G-123456", "1234" or "123-456"/"123 456"; digits of longer numbers do not count.
    private val digits = Regex("(?<!\\d)(\\d{3}[ -]\\d{3}|\\d{4,8})(?!\\d)")

    /** Returns the code's digits, or null when the message carries no code. */
    @JvmStatic
    fun match(body: String?): String? {
        if (body == null || !word.containsMatchIn(body)) return null
        return digits.find(body)?.value?.filter { it.isDigit() }
    }
}
