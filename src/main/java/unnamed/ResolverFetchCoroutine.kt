/*
 * Reads a value through `resolverBlock` on the IO dispatcher, then hands it to `scope.setValue`
 * back in the caller's context.
 */
package unnamed

import android.content.ContentResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResolverFetchCoroutine(
    val resolver: ContentResolver,
    val key: String,
    index: Int,
) : suspend (ValueScope) -> Unit {
    /**
     * `toShort` keeps only the low 16 bits, so 70000 becomes 4464.
     */
    val index: Short = index.toShort()

    override suspend fun invoke(scope: ValueScope) {
        val value = withContext(Dispatchers.IO) { resolverBlock(resolver, key, index) }
        scope.setValue(value)
    }
}
