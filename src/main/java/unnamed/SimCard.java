package unnamed;

/** A SIM the user can send from: its display name, subscription id and 1-based slot number. */
public final class SimCard {
    public final String name;
    public final int subscriptionId;
    public final int slotNumber;

    public SimCard(String name, int subscriptionId, int slotNumber) {
        this.name = name;
        this.subscriptionId = subscriptionId;
        this.slotNumber = slotNumber;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SimCard)) return false;
        SimCard other = (SimCard) obj;
        return name.equals(other.name) && subscriptionId == other.subscriptionId && slotNumber == other.slotNumber;
    }

    @Override
    public int hashCode() {
        return (name.hashCode() * 31 + subscriptionId) * 31 + slotNumber;
    }
}
