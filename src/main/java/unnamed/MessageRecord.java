package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Telephony;

/** A multimedia message row of a thread; date in milliseconds. Its parts are read by toMessage. */
public final class MessageRecord {
    public final long id;
    public final long threadId;
    public final long date;
    public final int box;
    public final String subject;

    public MessageRecord(long id, long threadId, long date, int box, String subject) {
        this.id = id;
        this.threadId = threadId;
        this.date = date;
        this.box = box;
        this.subject = subject;
    }

    /**
     * The message as the conversation shows it: the text parts joined by newlines (the subject
     * when there are none), the first picture as photoUri and the first audio part as voiceUri.
     */
    public ChatMessage toMessage(ContentResolver resolver, RecipientInfo recipient) {
        StringBuilder text = new StringBuilder();
        String photoUri = null;
        String voiceUri = null;
        Uri parts = Uri.parse(Telephony.Mms.CONTENT_URI + "/" + id + "/part");
        try (Cursor cursor = resolver.query(parts,
                new String[]{Telephony.Mms.Part._ID, Telephony.Mms.Part.CONTENT_TYPE, Telephony.Mms.Part.TEXT},
                null, null, Telephony.Mms.Part.SEQ + " ASC")) {
            while (cursor != null && cursor.moveToNext()) {
                String type = cursor.getString(1);
                if (type == null) type = "";
                String partUri = Uri.parse(Telephony.Mms.CONTENT_URI + "/part/" + cursor.getLong(0)).toString();
                if (type.startsWith("text/")) {
                    String partText = cursor.getString(2);
                    if (partText != null && !partText.isBlank()) {
                        if (text.length() > 0) text.append('\n');
                        text.append(partText);
                    }
                } else if (type.startsWith("image/")) {
                    if (photoUri == null) photoUri = partUri;
                } else if (type.startsWith("audio/")) {
                    if (voiceUri == null) voiceUri = partUri;
                }
            }
        } catch (Throwable e) {
            // an unreadable part table leaves the message with what was read
        }
        String body = text.length() == 0 && subject != null ? subject : text.toString();
        MessageStatus status;
        switch (box) {
            case Telephony.Mms.MESSAGE_BOX_INBOX:
                status = MessageStatus.Received;
                break;
            case Telephony.Mms.MESSAGE_BOX_OUTBOX:
                status = MessageStatus.Sending;
                break;
            case Telephony.Mms.MESSAGE_BOX_FAILED:
                status = MessageStatus.Failed;
                break;
            default:
                status = MessageStatus.Sent;
                break;
        }
        return new ChatMessage(id, threadId, recipient.address, body, date, status, null, null, photoUri, voiceUri,
                false, null, null, null, 0L, null, true);
    }
}
