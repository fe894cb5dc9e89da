package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.Telephony;
import android.util.Log;

/** Writes multimedia messages, their parts and addresses to the system's MMS tables. */
public final class MmsProvider {

    private MmsProvider() {
    }

    /** The thread of the conversation with this address, created when there is none yet. */
    public static long getOrCreateThreadId(Context context, String address) {
        return Telephony.Threads.getOrCreateThreadId(context, address);
    }

    /** Returns the new row's uri, or null when the provider refused or failed. */
    public static Uri insert(Context context, Uri uri, ContentValues values) {
        try {
            return context.getContentResolver().insert(uri, values);
        } catch (Throwable e) {
            Log.w("SecaMms", "insert failed: " + uri, e);
            return null;
        }
    }

    /** type is the PDU header of the address: 0x89 from, 0x97 to, 0x82 cc, 0x81 bcc. */
    public static Uri insertAddress(Context context, long messageId, String address, int type) {
        ContentValues values = new ContentValues();
        values.put(Telephony.Mms.Addr.MSG_ID, messageId);
        values.put(Telephony.Mms.Addr.ADDRESS, address);
        values.put(Telephony.Mms.Addr.TYPE, type);
        values.put(Telephony.Mms.Addr.CHARSET, 0x6A); // UTF-8
        return insert(context, Uri.parse(Telephony.Mms.CONTENT_URI + "/" + messageId + "/addr"), values);
    }
}
