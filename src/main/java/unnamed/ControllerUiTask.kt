package unnamed

import android.widget.Toast
import com.alriria.messages.R
import kotlinx.coroutines.CoroutineScope

/** Run on the main thread when a send failed: variant 1 says the photo, 2 the voice note was not sent. */
class ControllerUiTask(@JvmField val controller: ChatController, completion: Any?, @JvmField val variant: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val message = if (variant.toInt() == 1) R.string.photo_not_sent else R.string.voice_not_sent
        Toast.makeText(controller.context, message, Toast.LENGTH_SHORT).show()
    }
}
