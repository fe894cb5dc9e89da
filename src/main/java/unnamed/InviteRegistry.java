package unnamed;

import android.content.Context;
import android.telephony.PhoneNumberUtils;

import java.util.Map;

/**
 * Link invitations received and not yet linked, from the link records (a peer key but no ready
 * link): lookup gives the number such an invitation from address is recorded under, or null.
 */
public final class InviteRegistry {
    private InviteRegistry() {
    }

    public static String lookup(Context context, String address) {
        for (Map.Entry<String, LinkPeer> entry : new ContactStore(context).getAll().entrySet()) {
            LinkPeer peer = entry.getValue();
            if (peer.nostrPublicKey != null && !peer.ready && PhoneNumberUtils.compare(entry.getKey(), address)) {
                return entry.getKey();
            }
        }
        return null;
    }
}
