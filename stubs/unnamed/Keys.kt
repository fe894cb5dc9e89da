/*
 * Stands in for Compose's semantics delegated properties ($$delegatedProperties): the KProperty of
 * each property a semantics block sets through its receiver, in declaration order.
 */
package unnamed

import kotlin.reflect.KProperty

object Keys {
    val contentDescription: String get() = ""
    val stateDescription: String get() = ""
    val paneTitle: String get() = ""
    val liveRegion: Int get() = 0
    val focused: Boolean get() = false
    val isTraversalGroup: Boolean get() = false

    @JvmField
    val ALL_KEYS: Array<KProperty<*>> =
        arrayOf(::contentDescription, ::stateDescription, ::paneTitle, ::liveRegion, ::focused, ::isTraversalGroup)
}
