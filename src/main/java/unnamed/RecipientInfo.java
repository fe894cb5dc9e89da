package unnamed;

import java.util.List;

/** The other side of a multimedia message: the sender or first recipient, and every recipient. */
public final class RecipientInfo {
    public final String address;
    public final List<String> recipients;

    public RecipientInfo(String address, List<String> recipients) {
        this.address = address;
        this.recipients = recipients;
    }
}
