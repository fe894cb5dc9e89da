// Stands in for kotlin.collections' internal EmptyList, EmptySet and EmptyMap objects.
package unnamed

object EmptyItems : List<Nothing> by emptyList()

object PaletteDefault : Set<Nothing> by emptySet() {
    @JvmField val EMPTY: Set<Nothing> = emptySet()
}

object ThemeFallback : Map<Any?, Nothing> by emptyMap() {
    @JvmField val EMPTY: Map<Any?, Nothing> = emptyMap()
}
