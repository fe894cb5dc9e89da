package unnamed

import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.URI
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME
import java.util.UUID
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.json.JSONArray
import org.json.JSONObject

/** What a relay said to an EVENT: accepted, or why not. */
object RelayAccepted

class RelayRejected(@JvmField val reason: String)

/** One WebSocket connection to a relay; the relay's messages arrive in [messages]. */
class RelayConnection(url: String, proxy: Proxy) {
    val messages = Channel<JSONArray>(Channel.UNLIMITED)
    private val opened = CompletableDeferred<Unit>()
    private val socket = object : WebSocketClient(URI(url)) {
        override fun onOpen(handshake: ServerHandshake) {
            // The relay's clock, as the Date of its handshake answer gives it, sets how far ours is off.
            runCatching { TimeOffset.seconds = ZonedDateTime.parse(handshake.getFieldValue("Date"), RFC_1123_DATE_TIME).toEpochSecond() - System.currentTimeMillis() / 1000 }
            opened.complete(Unit)
        }

        override fun onMessage(message: String) {
            runCatching { messages.trySend(JSONArray(message)) }
        }

        override fun onClose(code: Int, reason: String, remote: Boolean) {
            val e = IOException("closed: $reason")
            opened.completeExceptionally(e)
            messages.close(e)
        }

        override fun onError(ex: Exception) {
            opened.completeExceptionally(ex)
            messages.close(ex)
        }
    }

    init {
        if (proxy != Proxy.NO_PROXY) socket.setProxy(proxy)
    }

    suspend fun open() {
        socket.connect()
        withTimeout(15_000) { opened.await() }
    }

    fun send(vararg parts: Any) {
        socket.send(JSONArray().apply { parts.forEach { put(it) } }.toString())
    }

    fun close() {
        socket.close()
    }
}

/**
 * The relay client: publish an event, fetch stored events, or stay subscribed. With [useTor] the
 * connections go through the local Tor proxy.
 */
class TorConfig(@JvmField val useTor: Boolean) {
    val proxy: Proxy
        get() = if (useTor) Proxy(Proxy.Type.SOCKS, InetSocketAddress.createUnresolved("127.0.0.1", 9050)) else Proxy.NO_PROXY

    /** Sends [event] to [url]; [RelayAccepted] on an OK true, else a [RelayRejected]. */
    suspend fun publish(url: String, event: NostrEvent): Any {
        val connection = RelayConnection(url, proxy)
        return try {
            connection.open()
            connection.send("EVENT", event.toJson())
            withTimeoutOrNull(15_000) {
                for (message in connection.messages) {
                    if (message.optString(0) == "OK" && message.optString(1) == event.id) {
                        return@withTimeoutOrNull if (message.optBoolean(2)) RelayAccepted else RelayRejected(message.optString(3))
                    }
                }
                null
            } ?: RelayRejected("no answer")
        } catch (e: Exception) {
            RelayRejected(e.toString())
        } finally {
            connection.close()
        }
    }

    /** Sends a link [event] to [url]: [LinkResultValue.pending] when the relay accepts it, else a [LinkFailure]. */
    suspend fun fetch(url: String, event: NostrEvent): LinkResult =
        when (val answer = publish(url, event)) {
            is RelayRejected -> LinkFailure(answer.reason)
            else -> LinkResultValue.pending
        }

    /** The stored events matching [filter] on [url]; null when the relay can't be reached. */
    suspend fun fetchLinks(url: String, filter: String): List<NostrEvent>? = runCatching { fetchStored(url, filter) }.getOrNull()

    /** The stored events matching [filter] on [url]; none when the relay can't be reached, as from a relay that holds none. */
    suspend fun fetchEvents(url: String, filter: String): List<NostrEvent> = fetchLinks(url, filter) ?: emptyList()

    /** The stored events matching [filter] (a JSON object) up to EOSE; throws when the relay can't be reached. */
    private suspend fun fetchStored(url: String, filter: String): List<NostrEvent> {
        val connection = RelayConnection(url, proxy)
        val found = ArrayList<NostrEvent>()
        try {
            connection.open()
            val id = UUID.randomUUID().toString().take(16)
            connection.send("REQ", id, JSONObject(filter))
            withTimeoutOrNull(15_000) {
                for (message in connection.messages) {
                    if (message.optString(1) != id) continue
                    if (message.optString(0) == "EOSE") break
                    if (message.optString(0) == "EVENT") NostrEvent.parse(message.getJSONObject(2))?.let { found.add(it) }
                }
            }
            connection.send("CLOSE", id)
        } finally {
            connection.close()
        }
        return found
    }

    /**
     * Subscribes to [filter] on [url]: [onOpen] runs once the relay has sent its stored events, and
     * every event, stored or new, goes to [onEvent]. Returns or throws only when the connection ends.
     */
    suspend fun subscribe(url: String, filter: JSONObject, onOpen: () -> Unit, onEvent: suspend (NostrEvent) -> Unit) {
        val connection = RelayConnection(url, proxy)
        try {
            connection.open()
            val id = UUID.randomUUID().toString().take(16)
            connection.send("REQ", id, filter)
            for (message in connection.messages) {
                if (message.optString(1) != id) continue
                when (message.optString(0)) {
                    "EOSE" -> onOpen()
                    "EVENT" -> NostrEvent.parse(message.getJSONObject(2))?.let { onEvent(it) }
                    "CLOSED" -> throw IOException("subscription closed: " + message.optString(2))
                }
            }
        } finally {
            connection.close()
        }
    }
}
