package unnamed;

/** The name the conversation list shows for an address (a search hit's conversation). */
public interface LabelProvider {
    String label(String address);
}
