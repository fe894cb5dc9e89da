package unnamed;

import java.util.ArrayList;

/** The headers of an MMS PDU, filled one by one while it is parsed; -1 means no type was read. */
public final class MmsNotificationBuilder {
    public int messageType = -1;
    public String messageId;
    public String transactionId;
    public String from;
    public final ArrayList<String> recipients = new ArrayList<>();
    public String subject;
    public long date;
    public String contentLocation;
    public long messageSize;
    public long expiry;
}
