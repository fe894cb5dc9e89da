@file:Suppress("UNCHECKED_CAST")
package unnamed

import android.content.ContentResolver
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Producer of rememberThumbnail: decodes the image at [uri] off the main thread, scaled down by
 * powers of two until neither side exceeds [maxSize], and puts it in the produced state. A file
 * that cannot be read or decoded leaves the state null.
 */
class ThumbnailLoad(
    @JvmField val resolver: ContentResolver,
    @JvmField val uri: String,
    @JvmField val maxSize: Int,
    completion: Continuation<Any?>?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? =
        suspend { load(scope as ProduceStateScope) }.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)

    private suspend fun load(scope: ProduceStateScope) {
        scope.value = withContext(Dispatchers.IO) { decode() }
    }

    private fun decode(): AndroidImageBitmap? = runCatching {
        val source = Uri.parse(uri)
        // A link photo is a plain path in the app's files, anything else a content uri.
        val open = { if (source.scheme == null) File(uri).inputStream() else resolver.openInputStream(source) }
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        open()?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        while (bounds.outWidth / sample > maxSize || bounds.outHeight / sample > maxSize) {
            sample *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        open()?.use { BitmapFactory.decodeStream(it, null, options) }?.let { AndroidImageBitmap(it) }
    }.getOrNull()
}
