package unnamed;

import java.nio.charset.StandardCharsets;

/** One body part of a multimedia message: its type, optional name and content id, and bytes. */
public final class MmsPart {
    public final String contentType;
    public final String name;
    public final String contentId;
    public final byte[] data;

    public MmsPart(String contentType, String name, String contentId, byte[] data) {
        this.contentType = contentType;
        this.name = name;
        this.contentId = contentId;
        this.data = data;
    }

    /** The text of a text part, read as UTF-8; null for any other part (SMIL, pictures, audio). */
    public String getText() {
        if (!contentType.startsWith("text/")) return null;
        return new String(data, StandardCharsets.UTF_8);
    }
}
