/*
 * Starts one async lookup per item in the caller's scope and waits for all of them. Results keep
 * the order of items. In account mode each lookup yields a list and the lists are flattened.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun parallelFlatMap(
    scope: CoroutineScope,
    isAccount: Boolean,
    items: List<String>,
    api: ContactLinkManager,
    token: String
): List<Contact> {
    return if (isAccount) {
        val deferred = items.map { name ->
            scope.async { api.lookupAll(name, token) }
        }
        deferred.awaitAll().flatten()
    } else {
        val deferred = items.map { name ->
            scope.async { api.lookup(name, token) }
        }
        // awaitAll fails as soon as any lookup fails.
        deferred.awaitAll()
    }
}
