/*
 * Holds the headers and body parts of one downloaded multimedia message in final fields set once
 * by the constructor, and implements MmsPdu so a parser can return it in place of a notification.
 */
package unnamed;

import java.util.List;

/** A downloaded multimedia message (m-retrieve-conf); date is in milliseconds, 0 when unknown. */
public final class MmsRetrieveConf implements MmsPdu {
    public final String messageId;
    public final String transactionId;
    public final String from;
    public final List<String> to;
    public final String subject;
    public final long date;
    public final List<MmsPart> parts;

    /**
     * Both lists are kept as passed, not copied, so later changes to them show here.
     */
    public MmsRetrieveConf(String messageId, String transactionId, String from, List<String> to, String subject,
            long date, List<MmsPart> parts) {
        this.messageId = messageId;
        this.transactionId = transactionId;
        this.from = from;
        this.to = to;
        this.subject = subject;
        this.date = date;
        this.parts = parts;
    }
}
