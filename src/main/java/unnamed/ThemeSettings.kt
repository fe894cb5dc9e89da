package unnamed

/** Theme read from the suite's theme provider: profiles, their links, palette and black mode. */
data class ThemeSettings(
    @JvmField val profiles: List<*>,
    @JvmField val links: Map<*, *>,
    @JvmField val palette: String?,
    @JvmField val black: Boolean,
    /** Set when the provider answered, so the view model stores the theme for the next start. */
    @JvmField val persist: Boolean,
) {
    /** Defaults for the fields whose bit is set in [mask] (bit = field position). */
    constructor(mask: Int, palette: String?, black: Boolean) : this(
        EmptyItems,
        ThemeFallback,
        if (mask and 4 != 0) null else palette,
        if (mask and 8 != 0) false else black,
        false,
    )
}
