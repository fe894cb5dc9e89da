/*
 * Holds shared singleton values alongside helpers for a binary payload format and for erasing
 * messages that CodeMatcher recognizes. encodePayload writes a leading byte 1, a type byte from 1
 * to 8 and that type's fields, using writeString and writeStringList for length-prefixed text,
 * then pads the result; readString and readStringList read the same prefixes back. getCodeLifetime
 * reads the configured lifetime. eraseExpiredCodes turns that lifetime into a deletion cutoff, and
 * scheduleErase turns it into a wake-up alarm that broadcasts an erase action for one uri. The
 * instances themselves answer their interface methods with fixed values or no-ops.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

import kotlinx.coroutines.Dispatchers

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import com.alriria.messages.sms.MessageActionReceiver
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays

/**
 * Only toString reads tag, returning "{}" for tag 19 and the default text for every other tag.
 */
class SmsCodeManager(@JvmField val tag: Byte) : hh, jx, CancellableHandle, DrawCacheParams, sn, ef2, gq1 {

  override fun a() {
    // no-op
  }

  override fun b(): DensityConverter = defaultScale

  override fun cancel() {
    // no-op
  }

  override fun d(): Long = 9205357640488583168L

  override fun e(): Int = 1

  override fun getLayoutDirection(): LayoutDirectionValue = defaultDirection

  suspend fun eraseExpiredCodes(context: Context): Int {
    // A null durationMillis means nothing expires: no messages are loaded and 0 is returned.
    val lifetime = getCodeLifetime(context).durationMillis ?: return 0
    val store = ContactsSource(context, 0)
    // Example: a lifetime of 60000 ms at a current time of 1000000 gives a cutoff of 940000, which
    // is handed with store to ThreadMessagesLoader on the IO dispatcher.
    val cutoff = System.currentTimeMillis() - lifetime
    val messages = withContext(Dispatchers.IO, ThreadMessagesLoader(store, cutoff, null, 1) as suspend CoroutineScope.() -> Any?) as Iterable<*>
    val expired = ArrayList<Any?>()
    // Keeps only messages for whose text CodeMatcher.match returns non-null; the count returned is
    // of these, taken before deleting.
    for (item in messages) {
      val message = item as ChatMessage
      if (CodeMatcher.match(message.text) != null) {
        expired.add(item)
      }
    }
    val iterator = expired.iterator()
    // Deletes run one id at a time on the caller's dispatcher, outside the IO block above.
    while (iterator.hasNext()) {
      store.delete((iterator.next() as ChatMessage).id)
    }
    return expired.size
  }

  override fun toString(): String {
    return when (tag.toInt()) {
      19 -> "{}"
      else -> super.toString()
    }
  }

  companion object {
    @JvmField val instanceTag0: SmsCodeManager = SmsCodeManager(0)
    /** The key of the animation duration scale in a coroutine context. */
    @JvmField val DurationScaleKey: kotlin.coroutines.CoroutineContext.Key<DurationScale> = DurationScale.Key
    /**
     * Alignments for each pairing of -1, 0 and 1; each name gives the first bias, then the second,
     * as min, mid or max.
     */
    @JvmField val biasMinMin: BiasAlignment = BiasAlignment(-1.0f, -1.0f)
    @JvmField val biasMidMin: BiasAlignment = BiasAlignment(0.0f, -1.0f)
    @JvmField val biasMaxMin: BiasAlignment = BiasAlignment(1.0f, -1.0f)
    @JvmField val biasMinMid: BiasAlignment = BiasAlignment(-1.0f, 0.0f)
    @JvmField val biasMidMid: BiasAlignment = BiasAlignment(0.0f, 0.0f)
    @JvmField val biasMaxMid: BiasAlignment = BiasAlignment(1.0f, 0.0f)
    @JvmField val biasMinMax: BiasAlignment = BiasAlignment(-1.0f, 1.0f)
    @JvmField val biasMidMax: BiasAlignment = BiasAlignment(0.0f, 1.0f)
    @JvmField val biasMaxMax: BiasAlignment = BiasAlignment(1.0f, 1.0f)
    @JvmField val firstBiasMin: HorizontalBias = HorizontalBias(-1.0f)
    @JvmField val firstBiasMid: HorizontalBias = HorizontalBias(0.0f)
    @JvmField val firstBiasMax: HorizontalBias = HorizontalBias(1.0f)
    @JvmField val secondBiasMin: VerticalBias = VerticalBias(-1.0f)
    @JvmField val secondBiasMid: VerticalBias = VerticalBias(0.0f)
    @JvmField val secondBiasMax: VerticalBias = VerticalBias(1.0f)
    @JvmField val instanceTag2: SmsCodeManager = SmsCodeManager(2)
    @JvmField val instanceTag3: SmsCodeManager = SmsCodeManager(3)
    @JvmField val instanceTag4: SmsCodeManager = SmsCodeManager(4)
    @JvmField val plainInstance: i1 = i1()
    @JvmField val instanceTag6: SmsCodeManager = SmsCodeManager(6)
    @JvmField val instanceTag7: SmsCodeManager = SmsCodeManager(7)
    @JvmField val instanceTag8: SmsCodeManager = SmsCodeManager(8)
    @JvmField val secondaryTag20: o2 = o2(20)
    @JvmField val groupTag14: k30 = k30(14)
    @JvmField val groupTag15: k30 = k30(15)
    @JvmField val groupTag16: k30 = k30(16)
    @JvmField val groupTag17: k30 = k30(17)
    @JvmField val otherTag1: t30 = t30(1)
    @JvmField val instanceTag9: SmsCodeManager = SmsCodeManager(9)
    @JvmField val modeTag0: v6 = v6(0)
    @JvmField val modeTag1: v6 = v6(1)
    @JvmField val modeTag2: v6 = v6(2)
    @JvmField val instanceTag11: SmsCodeManager = SmsCodeManager(11)
    @JvmField val instanceTag12: SmsCodeManager = SmsCodeManager(12)
    @JvmField val instanceTag13: SmsCodeManager = SmsCodeManager(13)
    @JvmField val instanceTag14: SmsCodeManager = SmsCodeManager(14)
    @JvmField val instanceTag15: SmsCodeManager = SmsCodeManager(15)
    @JvmField val instanceTag16: SmsCodeManager = SmsCodeManager(16)
    @JvmField val instanceTag17: SmsCodeManager = SmsCodeManager(17)
    @JvmField val instanceTag18: SmsCodeManager = SmsCodeManager(18)
    @JvmField val defaultDirection: LayoutDirectionValue = LayoutDirectionValue.Ltr
    @JvmField val defaultScale: DensityImpl = DensityImpl(1.0f, 1.0f)
    @JvmField val instanceTag19: SmsCodeManager = SmsCodeManager(19)
    @JvmField val instanceTag20: SmsCodeManager = SmsCodeManager(20)
    @JvmField val instanceTag21: SmsCodeManager = SmsCodeManager(21)
    @JvmField val unspecifiedBounds: FloatRect = FloatRect(Float.NaN, Float.NaN, Float.NaN, Float.NaN)
    @JvmField val instanceTag23: SmsCodeManager = SmsCodeManager(23)
    @JvmField val instanceTag24: SmsCodeManager = SmsCodeManager(24)
    @JvmField val instanceTag25: SmsCodeManager = SmsCodeManager(25)
    @JvmField val instanceTag27: SmsCodeManager = SmsCodeManager(27)
    @JvmField val instanceTag28: SmsCodeManager = SmsCodeManager(28)
    @JvmField val instanceTag29: SmsCodeManager = SmsCodeManager(29)

    /**
     * Every TTL written is clamped to 0..2419200, and types 4 and 8 carry only their type byte.
     * Any payload subtype not listed throws NoWhenBranchMatchedException.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun encodePayload(payload: Payload): ByteArray {
      val byteArrayOutputStream = ByteArrayOutputStream()
      val dataOutputStream = DataOutputStream(byteArrayOutputStream)
      dataOutputStream.use { stream ->
        stream.writeByte(1)
        when (payload) {
          is MessagePayload -> {
            stream.writeByte(1)
            writeString(stream, payload.id)
            writeString(stream, payload.body)
            stream.writeLong(payload.timestamp)
            // A null extra is written as a zero-length string.
            writeString(stream, payload.extra ?: "")
            stream.writeInt(payload.ttlSeconds.coerceIn(0, 2419200))
          }

          is ListPayload -> {
            stream.writeByte(2)
            // Types 2 and 3 share this body and differ only in the type byte; writeStringList
            // writes at most the first 500 ids.
            writeStringList(stream, payload.ids)
          }

          is SecondaryListPayload -> {
            stream.writeByte(3)
            writeStringList(stream, payload.ids)
          }

          SignalPayload -> {
            stream.writeByte(4)
          }

          is ChunkPayload -> {
            // These checks require a count of 1 to 64, an index below count, a digest of exactly
            // 32 bytes and at most 49152 data bytes. A failed check throws
            // IllegalArgumentException before any chunk field is written, and use closes the
            // stream, so nothing is returned.
            require(payload.count in 1..0x40)
            require(payload.index in 0 until payload.count)
            require(payload.digest.size == 32)
            require(payload.data.size <= 49152)
            stream.writeByte(5)
            writeString(stream, payload.id)
            stream.writeInt(payload.index)
            stream.writeInt(payload.count)
            stream.writeLong(payload.size)
            writeString(stream, payload.name)
            stream.write(payload.digest)
            // data carries its own length prefix; digest has none because its size is fixed at 32.
            stream.writeInt(payload.data.size)
            stream.write(payload.data)
            stream.writeInt(payload.ttlSeconds.coerceIn(0, 2419200))
          }

          is LabelPayload -> {
            // The label is limited to 32 bytes once encoded as UTF-8.
            require(payload.label.toByteArray(Charsets.UTF_8).size <= 32)
            stream.writeByte(6)
            writeString(stream, payload.id)
            writeString(stream, payload.label)
          }

          is TtlPayload -> {
            stream.writeByte(7)
            stream.writeInt(payload.ttlSeconds.coerceIn(0, 2419200))
          }

          EndPayload -> {
            stream.writeByte(8)
          }

          else -> throw NoWhenBranchMatchedException()
        }
      }
      // Pad to a multiple of 128 bytes, marking the end of the data with 0x80.
      val bytes = byteArrayOutputStream.toByteArray()
      val size = bytes.size
      // Rounds up past the data so at least one byte is left for the marker. For example, 130
      // bytes round to 256 with the marker at index 130, 128 bytes grow to 256, and 127 bytes
      // round to 128.
      val padded = (size + 128) / 128 * 128
      val result = Arrays.copyOf(bytes, padded)
      // Arrays.copyOf zero-fills every byte after the data, so only the marker is non-zero in the
      // padding.
      result[bytes.size] = -128
      return result
    }

    /**
     * Compares the stored name with each CodeLifetime entry exactly; a missing key or an unknown
     * name falls back to CodeLifetime.Always.
     */
    @JvmStatic
    fun getCodeLifetime(context: Context): CodeLifetime {
      val pref = context.getSharedPreferences("seca_codes", 0)
      val value = pref.getString("lifetime", null)
      return CodeLifetime.entries.firstOrNull { it.name == value } ?: CodeLifetime.Always
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readString(stream: DataInputStream): String? {
      val length = stream.readInt()
      // Accepts lengths 0 to 65536, the same bound writeString allows. Other lengths throw
      // instead of reading.
      if (length in 0 until 65537) {
        val bytes = ByteArray(length)
        // readFully throws EOFException when the stream ends before length bytes.
        stream.readFully(bytes)
        return String(bytes, Charsets.UTF_8)
      }
      throw IllegalStateException("Check failed.")
      return null
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readStringList(stream: DataInputStream): ArrayList<String?>? {
      val size = stream.readInt()
      // Accepts 0 to 500 entries, the limit writeStringList passes to take.
      if (size in 0 until 501) {
        val list = ArrayList<String?>(size)
        // Each entry goes through readString, so one out-of-range length fails the whole list.
        for (i in 0 until size) {
          list.add(readString(stream))
        }
        return list
      }
      throw IllegalStateException("Check failed.")
      return null
    }

    /**
     * Returns without scheduling when the lifetime has no duration or no AlarmManager is
     * available; otherwise the alarm fires that duration from now.
     */
    @JvmStatic
    fun scheduleErase(context: Context, uri: Uri, l: Long) {
      val lifetime = getCodeLifetime(context)
      val maxScaleFactor: Long = lifetime.durationMillis ?: return

      val manager = context.getSystemService(AlarmManager::class.java) ?: return
      val intent = Intent(context, MessageActionReceiver::class.java)
        .setAction("com.alriria.messages.ERASE_CODE")
        .setData(uri)
        .putExtra("thread_id", l)
      // Request code uri.hashCode() plus uri as the intent data make a repeat call for the same
      // uri match the same PendingIntent. FLAG_UPDATE_CURRENT then refreshes its thread_id extra,
      // and AlarmManager replaces the earlier alarm.
      val pendingIntent = PendingIntent.getBroadcast(
        context,
        uri.hashCode(),
        intent,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
      )
      // Elapsed realtime counts from boot, so wall-clock changes do not shift the alarm;
      // setAndAllowWhileIdle lets it fire while the device is idle.
      val triggerAt = SystemClock.elapsedRealtime() + maxScaleFactor
      manager.setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, pendingIntent)
    }

    /**
     * Writes a 4-byte length, then the UTF-8 bytes; the length counts bytes, not characters, so
     * "é" is written with length 2.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun writeString(stream: DataOutputStream, s: String) {
      val bytes = s.toByteArray(Charsets.UTF_8)
      val bytes1: ByteArray
      val length: Int
      // Strings over 65536 encoded bytes are never written; IllegalArgumentException is thrown instead.
      if (bytes.size <= 65536) {
        bytes1 = bytes
        length = bytes.size
        stream.writeInt(length)
        stream.write(bytes1)
      } else {
        throw IllegalArgumentException("Message too long")
      }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun writeStringList(stream: DataOutputStream, list: List<String>) {
      // Lists over 500 entries are cut to their first 500, and the count written is the cut size,
      // so readStringList's bound holds.
      val limited = list.take(500)
      stream.writeInt(limited.size)
      limited.forEach { s: String -> writeString(stream, s) }
    }
  }
}
