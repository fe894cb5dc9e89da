package unnamed

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

/** The link record of each contact number, prefs `seca_link_contacts` (one JSON object per number). */
class ContactStore(context: Context) {
    private val prefs = context.getSharedPreferences("seca_link_contacts", Context.MODE_PRIVATE)

    fun get(number: String): LinkPeer? = prefs.getString(number, null)?.let { read(number, JSONObject(it)) }

    fun find(number: String): LinkPeer? = get(number)

    fun findContact(number: String): LinkPeer? = get(number)

    fun getAll(): Map<String, LinkPeer> =
        prefs.all.mapNotNull { (number, json) -> (json as? String)?.let { number to read(number, JSONObject(it)) } }.toMap()

    fun all(): Map<String, LinkPeer> = getAll()

    /** Applies [change] to the record of [number], a blank one when there is none, and stores the result. */
    @Synchronized
    fun update(number: String, change: (LinkPeer) -> Any?): LinkPeer {
        val updated = change(get(number) ?: blank(number)) as LinkPeer
        prefs.edit().putString(number, write(updated).toString()).commit()
        return updated
    }

    /** The same for a record update written as a Java function object (DispatchFunction). */
    @JvmName("updateWith")
    @Suppress("UNCHECKED_CAST")
    fun update(number: String, change: Function1<*, *>): LinkPeer = update(number, change as (LinkPeer) -> Any?)

    private fun blank(number: String) =
        LinkPeer(number, null, emptyList<String>(), null, null, false, false, 0L, 0L, false, 0L, 0, 0L, 0L, 0L, 0L)

    private fun read(number: String, o: JSONObject): LinkPeer {
        val relays = o.optJSONArray("relays") ?: JSONArray()
        return LinkPeer(
            number, o.optString("nostrPublicKey").ifEmpty { null }, (0 until relays.length()).map { relays.getString(it) },
            o.optString("identityHash").ifEmpty { null }, o.optString("identityKey").ifEmpty { null },
            o.optBoolean("ready"), o.optBoolean("verified"), o.optLong("keyChangedAt"), o.optLong("invitedAt"),
            o.optBoolean("textHandshake"), o.optLong("attemptedAt"), o.optInt("failedAttempts"), o.optLong("connectedAt"),
            o.optLong("bundleAt"), o.optLong("checkedAt"), o.optLong("leftAt"),
        )
    }

    private fun write(p: LinkPeer): JSONObject = JSONObject()
        .put("nostrPublicKey", p.nostrPublicKey ?: "").put("relays", JSONArray(p.relays)).put("identityHash", p.identityHash ?: "")
        .put("identityKey", p.identityKey ?: "").put("ready", p.ready).put("verified", p.verified)
        .put("keyChangedAt", p.keyChangedAt).put("invitedAt", p.invitedAt).put("textHandshake", p.textHandshake)
        .put("attemptedAt", p.attemptedAt).put("failedAttempts", p.failedAttempts).put("connectedAt", p.connectedAt)
        .put("bundleAt", p.bundleAt).put("checkedAt", p.checkedAt).put("leftAt", p.leftAt)
}

// LinkPeer.copy$default keeps each field whose mask bit is set: 2 nostrPublicKey, 4 relays,
// 8 identityHash, 16 identityKey, 32 ready (clear makes it true), 64 verified, 128 keyChangedAt,
// 256 invitedAt, 512 textHandshake, 1024 attemptedAt, 2048 failedAttempts, 4096 connectedAt,
// 8192 bundleAt, 16384 checkedAt, 32768 leftAt.
private const val KEEP_ALL = 0xffff

/** Stamps [at] on invitedAt (kind 8), attemptedAt (9) or leftAt (10). */
class StampUpdate(private val at: Long, private val kind: Int) : (LinkPeer) -> LinkPeer {
    override fun invoke(p: LinkPeer): LinkPeer = when (kind) {
        8 -> LinkPeer.`copy$default`(p, null, null, null, null, false, 0L, at, false, 0L, 0, 0L, 0L, 0L, 0L, KEEP_ALL and 256.inv())
        9 -> LinkPeer.`copy$default`(p, null, null, null, null, false, 0L, 0L, false, at, 0, 0L, 0L, 0L, 0L, KEEP_ALL and 1024.inv())
        else -> LinkPeer.`copy$default`(p, null, null, null, null, false, 0L, 0L, false, 0L, 0, 0L, 0L, 0L, at, KEEP_ALL and 32768.inv())
    }
}

/** Records a relay check at [now] and the time of the contact's latest event seen there. */
class CheckUpdate(private val sentAt: Long, private val now: Long) : (LinkPeer) -> LinkPeer {
    override fun invoke(p: LinkPeer): LinkPeer =
        LinkPeer.`copy$default`(p, null, null, null, null, false, 0L, 0L, false, 0L, 0, 0L, sentAt, now, 0L, KEEP_ALL and (8192 or 16384).inv())
}

/**
 * Stores a received link request (kind 1): the sender's key, relays and identity hash, and
 * whether it came with a text. A different identity hash makes the contact not ready again.
 */
class RequestUpdate(private val kind: Int, private val outcome: LinkOutcome, private val hasText: Boolean) : (LinkPeer) -> LinkPeer {
    override fun invoke(p: LinkPeer): LinkPeer = LinkPeer(
        p.number, outcome.pubKey, outcome.relays, outcome.identityHash, p.identityKey,
        p.ready && p.identityHash == outcome.identityHash, p.verified, p.keyChangedAt, p.invitedAt, hasText,
        p.attemptedAt, p.failedAttempts, p.connectedAt, p.bundleAt, p.checkedAt, p.leftAt,
    )
}

/** Kind 24: a message arrived over a link that was not active, so it is ready again since now. */
class LinkUpdate(private val manager: Any?, private val kind: Int) : (LinkPeer) -> LinkPeer {
    override fun invoke(p: LinkPeer): LinkPeer =
        LinkPeer.`copy$default`(p, null, null, null, null, false, 0L, 0L, false, 0L, 0, System.currentTimeMillis(), 0L, 0L, 0L, KEEP_ALL and (32 or 4096 or 32768).inv())
}
