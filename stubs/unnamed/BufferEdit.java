package unnamed;

// Stand-in for EditCommand: one edit applied to an editing buffer.
public interface BufferEdit {
    void applyTo(SourceBuffer buffer);
}
