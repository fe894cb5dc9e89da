/*
 * Exposes the global animator duration scale as a cold Flow of floats. Each collection registers
 * the observer on the given uri, then emits the current setting (1.0 when it is unset) once per
 * round that RetryCollector.advance allows.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AnimatorScaleFlow(
    private val resolver: ContentResolver,
    private val uri: Uri,
    private val observer: SettingsObserver,
    private val source: ContentSource,
    private val context: Context,
) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        resolver.registerContentObserver(uri, false, observer)
        try {
            val retry = RetryCollector(source)
            while (retry.advance()) {
                retry.next()
                val scale = Settings.Global.getFloat(
                    context.getContentResolver(),
                    Settings.Global.ANIMATOR_DURATION_SCALE,
                    1.0f,
                )
                collector.emit(scale)
            }
        } finally {
            // Runs on normal end, on failure and on cancellation, so a stopped collector never
            // leaves the observer registered.
            resolver.unregisterContentObserver(observer)
        }
    }
}
