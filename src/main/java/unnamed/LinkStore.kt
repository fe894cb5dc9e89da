package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.alriria.messages.R
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** Where a link message stands; receipts only move an outgoing message forward. */
enum class ReceiptState { Sending, Sent, Delivered, Read, Failed, Received }

/** One link message; [expiresAt] is 0 when it never disappears, [mimeType] set for media. */
data class LinkMessage(
    @JvmField val id: String,
    @JvmField val number: String,
    @JvmField val body: String,
    @JvmField val at: Long,
    @JvmField val state: ReceiptState,
    @JvmField val outgoing: Boolean,
    @JvmField val mimeType: String?,
    @JvmField val replyTo: String?,
    @JvmField val expiresAt: Long,
)

/** The private database of link messages (`messages`) and of handled gift wraps (`seen`). */
class LinkStore(context: Context) {
    @JvmField
    val db: SQLiteDatabase = helper(context).writableDatabase

    /** False when a message with the same id from the same number is already stored. */
    fun insert(message: LinkMessage): Boolean {
        val values = ContentValues().apply {
            put("id", message.id)
            put("number", message.number)
            put("body", message.body)
            put("at", message.at)
            put("state", message.state.ordinal)
            put("outgoing", if (message.outgoing) 1 else 0)
            put("mime", message.mimeType)
            put("reply_to", message.replyTo)
            put("expires_at", message.expiresAt)
        }
        val added = db.insertWithOnConflict("messages", null, values, SQLiteDatabase.CONFLICT_IGNORE) != -1L
        if (added) changes.tryEmit(Unit)
        return added
    }

    /** Moves our messages [ids] to [number] forward to [state]; a receipt speaks only for its sender's thread. */
    fun updateState(ids: List<String>, number: String, state: ReceiptState) {
        var rows = 0
        for (id in ids) {
            val values = ContentValues().apply { put("state", state.ordinal) }
            rows += db.update("messages", values, "id = ? AND number = ? AND outgoing = 1 AND state < ?", arrayOf(id, number, state.ordinal.toString()))
        }
        if (rows > 0) changes.tryEmit(Unit)
    }

    /** Deletes every link message of this number. */
    fun delete(number: String) {
        if (db.delete("messages", "number = ?", arrayOf(number)) > 0) changes.tryEmit(Unit)
    }

    /** Deletes the link message [id] of this number. */
    fun delete(number: String, id: String) {
        if (db.delete("messages", "number = ? AND id = ?", arrayOf(number, id)) > 0) changes.tryEmit(Unit)
    }

    fun messages(number: String): List<LinkMessage> =
        db.query("messages", null, "number = ?", arrayOf(number), null, null, "at").use { c ->
            val states = ReceiptState.entries
            buildList {
                while (c.moveToNext()) {
                    add(LinkMessage(
                        c.getString(c.getColumnIndexOrThrow("id")), number, c.getString(c.getColumnIndexOrThrow("body")),
                        c.getLong(c.getColumnIndexOrThrow("at")), states[c.getInt(c.getColumnIndexOrThrow("state"))],
                        c.getInt(c.getColumnIndexOrThrow("outgoing")) == 1, c.getString(c.getColumnIndexOrThrow("mime")),
                        c.getString(c.getColumnIndexOrThrow("reply_to")), c.getLong(c.getColumnIndexOrThrow("expires_at")),
                    ))
                }
            }
        }

    companion object {
        /** Signalled after every change to `messages`. */
        @JvmField
        val changes = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

        private val helpers = HashMap<File, SQLiteOpenHelper>()

        /** One helper per database file (a test host gives each run its own files), kept open. */
        @Synchronized
        private fun helper(context: Context): SQLiteOpenHelper = helpers.getOrPut(context.getDatabasePath("seca_link.db")) {
            object : SQLiteOpenHelper(context.applicationContext, "seca_link.db", null, 1) {
                override fun onCreate(db: SQLiteDatabase) {
                    db.execSQL("CREATE TABLE messages (id TEXT NOT NULL, number TEXT NOT NULL, body TEXT NOT NULL, at INTEGER NOT NULL, state INTEGER NOT NULL, outgoing INTEGER NOT NULL, mime TEXT, reply_to TEXT, expires_at INTEGER NOT NULL DEFAULT 0, their_reaction TEXT, my_reaction TEXT, PRIMARY KEY (number, id))")
                    db.execSQL("CREATE TABLE seen (event TEXT PRIMARY KEY, at INTEGER NOT NULL)")
                }

                override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }
        }
    }
}

/** Chunks of incoming media wait in [chunkDir]; assembled files live in [mediaDir]. */
class LinkMediaStaging(context: Context) {
    @JvmField
    val chunkDir = File(context.cacheDir, "link-chunks")

    @JvmField
    val mediaDir = File(context.filesDir, "link-media")

    /** The file of message [id] from [number]: a hash of both, with the type's extension. */
    fun fileFor(number: String, id: String, mimeType: String): File {
        val name = HexCodec.encode(MessageDigest.getInstance("SHA-256").digest("$number/$id".toByteArray(Charsets.UTF_8)))
        return File(mediaDir, name + if (mimeType == "audio/ogg") ".ogg" else ".webp")
    }

    companion object {
        @JvmField
        val lock = Any()
    }
}

/** When each number last sent a typing signal (ms). */
object TypingState {
    @JvmField
    val typing = MutableStateFlow<Map<String, Long>>(emptyMap())
}

/** Whether the app is in front, and whose thread is open; set by the screens. */
object ActiveScreen {
    /** MainActivity's flag, [AppState.isForeground]. */
    @JvmStatic
    val isForeground: Boolean get() = AppState.isForeground

    @JvmStatic
    @Volatile
    var openThread: String? = null
}

/** Per-number disappearing time in seconds (0 = off), kept in prefs `seca_link_timers`. */
class DisappearingTimers private constructor(context: Context) {
    private val prefs = context.getSharedPreferences("seca_link_timers", Context.MODE_PRIVATE)

    @JvmField
    val timers = MutableStateFlow<Map<String, Int>>(prefs.all.mapNotNull { (k, v) -> (v as? Int)?.let { k to it } }.toMap())

    fun setTimer(timer: Int, number: String) {
        if (timer > 0) prefs.edit().putInt(number, timer).apply() else prefs.edit().remove(number).apply()
        timers.value = if (timer > 0) timers.value + (number to timer) else timers.value - number
    }

    fun timerFor(number: String): Int = timers.value[number] ?: 0

    companion object COMPANION {
        private var instance: DisappearingTimers? = null

        @JvmStatic
        @Synchronized
        fun get(context: Context): DisappearingTimers =
            instance ?: DisappearingTimers(context.applicationContext).also { instance = it }

        @JvmStatic
        fun from(context: Context): DisappearingTimers = get(context)

        /** When a message received at [now] with [timer] seconds disappears; 0 for never. */
        @JvmStatic
        fun expiresAt(timer: Int, now: Long): Long = if (timer > 0) now + timer * 1000L else 0L

        /** A timer of [seconds] in words, in its largest whole unit: "1 hour", "90 seconds". */
        @JvmStatic
        fun describe(context: Context, seconds: Int): String {
            val res = context.resources
            return when {
                seconds % 604800 == 0 -> res.getQuantityString(R.plurals.timer_weeks, seconds / 604800, seconds / 604800)
                seconds % 86400 == 0 -> res.getQuantityString(R.plurals.timer_days, seconds / 86400, seconds / 86400)
                seconds % 3600 == 0 -> res.getQuantityString(R.plurals.timer_hours, seconds / 3600, seconds / 3600)
                seconds % 60 == 0 -> res.getQuantityString(R.plurals.timer_minutes, seconds / 60, seconds / 60)
                else -> res.getQuantityString(R.plurals.timer_seconds, seconds, seconds)
            }
        }
    }
}
