/*
 * Turns a list into a set, so duplicate elements appear once.
 */
package unnamed

object ListsUtil {
    fun <T> toSet(list: List<T>): Set<T> = list.toSet()
}
