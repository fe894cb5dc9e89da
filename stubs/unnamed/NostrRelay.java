// Stand-in for the Nostr relays the link layer talks to (servers outside the app).
// Run: mvn -q compile org.codehaus.mojo:exec-maven-plugin:3.5.0:java -Dexec.mainClass=unnamed.NostrRelay -Dexec.classpathScope=compile -Dexec.args=7447
// then set the app's relay list (prefs seca_link, key relays) to ws://127.0.0.1:7447
package unnamed;

import java.net.InetSocketAddress;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.exceptions.InvalidHandshakeException;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.HandshakeBuilder;
import org.java_websocket.handshake.ServerHandshakeBuilder;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps events in memory; answers REQ with the stored events that match, then EOSE; sends each new
 * matching event to the open subscriptions; answers EVENT with OK; CLOSE ends a subscription.
 * Replaceable kinds (30000-39999 by pubkey, kind and d tag) keep only the newest; a kind-5 event
 * deletes the events it names by "e" id or "a" address. Its clock, which the Date of its handshake
 * answer gives, may be set ahead of this machine's (behind when negative).
 */
public final class NostrRelay extends WebSocketServer {
    private final List<JSONObject> events = new ArrayList<>();
    private final Map<WebSocket, Map<String, JSONArray>> subscriptions = new ConcurrentHashMap<>();

    public NostrRelay(int port) {
        this(port, 0);
    }

    public NostrRelay(int port, long clockAhead) {
        super(new InetSocketAddress("127.0.0.1", port), List.of(new ClockDraft(clockAhead)));
        setReuseAddr(true);
    }

    /** The standard protocol, whose handshake answer is dated by the relay's clock. */
    private static final class ClockDraft extends Draft_6455 {
        private final long ahead;

        ClockDraft(long ahead) {
            this.ahead = ahead;
        }

        @Override
        public HandshakeBuilder postProcessHandshakeResponseAsServer(ClientHandshake request, ServerHandshakeBuilder response)
                throws InvalidHandshakeException {
            super.postProcessHandshakeResponseAsServer(request, response);
            response.put("Date", DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC).plusSeconds(ahead)));
            return response;
        }

        @Override
        public Draft copyInstance() {
            return new ClockDraft(ahead);
        }
    }

    /** Arguments: the port (7447), then how many seconds the relay's clock runs ahead (0). */
    public static void main(String[] args) throws Exception {
        NostrRelay relay = new NostrRelay(args.length > 0 ? Integer.parseInt(args[0]) : 7447, args.length > 1 ? Long.parseLong(args[1]) : 0);
        relay.start();
        System.out.println("relay on ws://127.0.0.1:" + relay.getPort());
        Thread.currentThread().join();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        subscriptions.put(conn, new ConcurrentHashMap<>());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        subscriptions.remove(conn);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        try {
            JSONArray msg = new JSONArray(message);
            String type = msg.getString(0);
            if (type.equals("EVENT")) {
                JSONObject event = msg.getJSONObject(1);
                store(event);
                // Every EVENT gets OK true because neither the id nor the signature is checked, as
                // NIP-01 relays do; a repeated id replaces the stored copy and is sent to the open
                // subscriptions again.
                conn.send(new JSONArray().put("OK").put(event.getString("id")).put(true).put("").toString());
                for (Map.Entry<WebSocket, Map<String, JSONArray>> open : subscriptions.entrySet()) {
                    for (Map.Entry<String, JSONArray> sub : open.getValue().entrySet()) {
                        if (matchesAny(sub.getValue(), event)) {
                            open.getKey().send(new JSONArray().put("EVENT").put(sub.getKey()).put(event).toString());
                        }
                    }
                }
            } else if (type.equals("REQ")) {
                String id = msg.getString(1);
                JSONArray filters = new JSONArray();
                for (int i = 2; i < msg.length(); i++) filters.put(msg.getJSONObject(i));
                subscriptions.get(conn).put(id, filters);
                for (JSONObject event : matching(filters)) {
                    conn.send(new JSONArray().put("EVENT").put(id).put(event).toString());
                }
                conn.send(new JSONArray().put("EOSE").put(id).toString());
            } else if (type.equals("CLOSE")) {
                subscriptions.get(conn).remove(msg.getString(1));
            }
        } catch (Exception e) {
            conn.send(new JSONArray().put("NOTICE").put("invalid: " + e.getMessage()).toString());
        }
    }

    private synchronized void store(JSONObject event) throws JSONException {
        int kind = event.getInt("kind");
        String pubkey = event.getString("pubkey");
        for (Iterator<JSONObject> it = events.iterator(); it.hasNext(); ) {
            JSONObject old = it.next();
            // The arriving event replaces a stored one with the same kind, pubkey and d tag even
            // when its created_at is older, where relays keep the later one; kinds 0, 3 and
            // 10000-19999, replaceable under NIP-01, are never replaced here, so every version of
            // them is kept.
            boolean replaced = kind >= 30000 && kind < 40000 && old.getInt("kind") == kind
                    && old.getString("pubkey").equals(pubkey) && tag(old, "d").equals(tag(event, "d"));
            boolean deleted = kind == 5 && old.getString("pubkey").equals(pubkey) && names(event, old);
            if (replaced || deleted || old.getString("id").equals(event.getString("id"))) it.remove();
        }
        events.add(event);
    }

    private synchronized List<JSONObject> matching(JSONArray filters) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < filters.length(); i++) {
            JSONObject filter = filters.getJSONObject(i);
            int limit = filter.optInt("limit", Integer.MAX_VALUE);
            List<JSONObject> these = new ArrayList<>();
            for (JSONObject event : events) if (matches(filter, event)) these.add(event);
            // Newest first, as relays answer a limit.
            these.sort((a, b) -> Long.compare(b.optLong("created_at"), a.optLong("created_at")));
            for (JSONObject event : these.subList(0, Math.min(limit, these.size()))) {
                if (!found.contains(event)) found.add(event);
            }
        }
        return found;
    }

    private static boolean matchesAny(JSONArray filters, JSONObject event) throws JSONException {
        for (int i = 0; i < filters.length(); i++) if (matches(filters.getJSONObject(i), event)) return true;
        return false;
    }

    private static boolean matches(JSONObject filter, JSONObject event) throws JSONException {
        if (filter.has("ids") && !contains(filter.getJSONArray("ids"), event.getString("id"))) return false;
        if (filter.has("authors") && !contains(filter.getJSONArray("authors"), event.getString("pubkey"))) return false;
        if (filter.has("kinds") && !contains(filter.getJSONArray("kinds"), String.valueOf(event.getInt("kind")))) return false;
        if (filter.has("since") && event.getLong("created_at") < filter.getLong("since")) return false;
        if (filter.has("until") && event.getLong("created_at") > filter.getLong("until")) return false;
        for (Iterator<String> keys = filter.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!key.startsWith("#")) continue;
            JSONArray wanted = filter.getJSONArray(key);
            JSONArray tags = event.getJSONArray("tags");
            boolean any = false;
            for (int i = 0; i < tags.length() && !any; i++) {
                JSONArray t = tags.getJSONArray(i);
                any = t.length() >= 2 && t.getString(0).equals(key.substring(1)) && contains(wanted, t.getString(1));
            }
            if (!any) return false;
        }
        return true;
    }

    private static boolean contains(JSONArray values, String value) {
        for (int i = 0; i < values.length(); i++) if (String.valueOf(values.opt(i)).equals(value)) return true;
        return false;
    }

    private static String tag(JSONObject event, String name) throws JSONException {
        JSONArray tags = event.getJSONArray("tags");
        for (int i = 0; i < tags.length(); i++) {
            JSONArray t = tags.getJSONArray(i);
            if (t.length() >= 2 && t.getString(0).equals(name)) return t.getString(1);
        }
        return "";
    }

    /** Whether deletion [deletion] names [event] by id or by kind:pubkey:d address. */
    private static boolean names(JSONObject deletion, JSONObject event) throws JSONException {
        String address = event.getInt("kind") + ":" + event.getString("pubkey") + ":" + tag(event, "d");
        JSONArray tags = deletion.getJSONArray("tags");
        for (int i = 0; i < tags.length(); i++) {
            JSONArray t = tags.getJSONArray(i);
            if (t.length() < 2) continue;
            if (t.getString(0).equals("e") && t.getString(1).equals(event.getString("id"))) return true;
            if (t.getString(0).equals("a") && t.getString(1).equals(address)) return true;
        }
        return false;
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        System.err.println("relay: " + ex);
    }

    @Override
    public void onStart() {
    }
}
