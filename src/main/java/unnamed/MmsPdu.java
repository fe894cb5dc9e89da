package unnamed;

/** A parsed MMS PDU: an MmsNotification (m-notification-ind) or an MmsRetrieveConf. */
public interface MmsPdu {
}
