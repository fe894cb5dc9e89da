package unnamed;

/** Receives the link payloads a listener hands on. */
public interface PayloadReceiver {
    void receive(LinkPayload payload, int i);
}
