package unnamed;

/** What acknowledging a contact's key change works on (SuspendTask2 kind 9): the link records. */
public final class ContactHolder {
    public final ContactLinkManager linkManager;

    public ContactHolder(ContactLinkManager linkManager) {
        this.linkManager = linkManager;
    }
}
