package unnamed;

import java.util.Comparator;

/**
 * kind selects the order: 16 messages by time, 18 scheduled messages by send time, 19 SIMs by
 * slot. All ascending.
 */
public final class SortComparator implements Comparator {
    public final byte kind;

    public SortComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 16:
                return Long.compare(((ChatMessage) a).timestamp, ((ChatMessage) b).timestamp);
            case 18:
                return Long.compare(((ScheduledMessage) a).at, ((ScheduledMessage) b).at);
            default:
                return Integer.compare(((SimCard) a).slotNumber, ((SimCard) b).slotNumber);
        }
    }
}
