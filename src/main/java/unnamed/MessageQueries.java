package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Telephony;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Reads multimedia messages and their addresses from the system's MMS tables. */
public final class MessageQueries {
    public static final Uri CONTENT_URI = Telephony.Mms.CONTENT_URI;

    private MessageQueries() {
    }

    /**
     * The MMS rows matching the selection, less the announcements (m-notification-ind) that are
     * still to be downloaded. The provider keeps dates in seconds; records hold milliseconds.
     */
    public static List<MessageRecord> query(ContentResolver resolver, String selection, String[] args, String order) {
        List<MessageRecord> records = new ArrayList<>();
        String where = Telephony.Mms.MESSAGE_TYPE + " != 130" + (selection != null ? " AND (" + selection + ")" : "");
        try (Cursor cursor = resolver.query(CONTENT_URI,
                new String[]{Telephony.Mms._ID, Telephony.Mms.THREAD_ID, Telephony.Mms.DATE,
                        Telephony.Mms.MESSAGE_BOX, Telephony.Mms.SUBJECT},
                where, args, order)) {
            while (cursor != null && cursor.moveToNext()) {
                records.add(new MessageRecord(cursor.getLong(0), cursor.getLong(1), cursor.getLong(2) * 1000L,
                        cursor.getInt(3), cursor.getString(4)));
            }
        } catch (Throwable e) {
            // no MMS table: the thread shows its SMS only
        }
        return records;
    }

    /**
     * The address rows of each message, keyed by message id. The address shown is the sender
     * (0x89) of a received message, else the first recipient (0x97); the provider's
     * "insert-address-token" placeholder for this phone is skipped.
     */
    public static Map<Long, RecipientInfo> loadRecipients(ContentResolver resolver, List<Long> ids) {
        Map<Long, RecipientInfo> result = new HashMap<>();
        for (Long id : ids) {
            String from = null;
            List<String> to = new ArrayList<>();
            Uri addr = Uri.parse(Telephony.Mms.CONTENT_URI + "/" + id + "/addr");
            try (Cursor cursor = resolver.query(addr,
                    new String[]{Telephony.Mms.Addr.ADDRESS, Telephony.Mms.Addr.TYPE}, null, null, null)) {
                while (cursor != null && cursor.moveToNext()) {
                    String address = cursor.getString(0);
                    if (address == null || address.isEmpty() || address.equals("insert-address-token")) continue;
                    if (cursor.getInt(1) == 0x89) {
                        from = address;
                    } else if (cursor.getInt(1) == 0x97) {
                        to.add(address);
                    }
                }
            } catch (Throwable e) {
                continue;
            }
            String address = from != null ? from : to.isEmpty() ? null : to.get(0);
            if (address != null) result.put(id, new RecipientInfo(address, to));
        }
        return result;
    }
}
