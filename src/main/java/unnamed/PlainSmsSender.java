package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;

/**
 * Sends a plain text SMS and keeps it in the sent box, as the default SMS app must do itself.
 * A subscription id of -1 sends from the default SIM.
 */
public final class PlainSmsSender {
    public final Context context;

    public PlainSmsSender(Context context) {
        this.context = context;
    }

    /**
     * The row is written as outbox first and turned sent or failed once the SmsManager took the
     * message or refused it (no permission, no SIM). Returns whether it was taken.
     */
    public boolean send(int subscriptionId, String address, String body) {
        ContactsSource source = new ContactsSource(context, (byte) 1);
        Uri row = write(source, subscriptionId, address, body, Telephony.Sms.MESSAGE_TYPE_OUTBOX);
        boolean sent;
        try {
            SmsManager manager = context.getSystemService(SmsManager.class);
            if (subscriptionId >= 0) {
                manager = manager.createForSubscriptionId(subscriptionId);
            }
            // A text longer than one SMS goes as a multipart message the phone joins again.
            if (SmsMessage.calculateLength(body, false)[0] > 1) {
                manager.sendMultipartTextMessage(address, null, manager.divideMessage(body), null, null);
            } else {
                manager.sendTextMessage(address, null, body, null, null);
            }
            sent = true;
        } catch (Throwable e) {
            sent = false;
        }
        if (row != null) {
            source.setMessageType(sent, row);
        }
        return sent;
    }

    /** Writes a sent row without sending, for a message that went out another way. */
    public Uri insert(int subscriptionId, String address, String body) {
        return write(new ContactsSource(context, (byte) 1), subscriptionId, address, body,
                Telephony.Sms.MESSAGE_TYPE_SENT);
    }

    private static Uri write(ContactsSource source, int subscriptionId, String address, String body, int type) {
        ContentValues values = new ContentValues();
        values.put(Telephony.Sms.ADDRESS, address);
        values.put(Telephony.Sms.BODY, body);
        values.put(Telephony.Sms.DATE, System.currentTimeMillis());
        values.put(Telephony.Sms.READ, 1);
        values.put(Telephony.Sms.SEEN, 1);
        values.put(Telephony.Sms.TYPE, type);
        values.put(Telephony.Sms.SUBSCRIPTION_ID, subscriptionId);
        try {
            return source.contentResolver.insert(Telephony.Sms.CONTENT_URI, values);
        } catch (Throwable e) {
            // the message is still sent; it only lacks its row
            return null;
        }
    }
}
