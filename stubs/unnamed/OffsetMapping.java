package unnamed;

// Stand-in for the text-field OffsetMapping between original and transformed text.
public interface OffsetMapping {
    OffsetMapping IDENTITY = new OffsetMapping() {
        public int originalToTransformed(int offset) {
            return offset;
        }

        public int transformedToOriginal(int offset) {
            return offset;
        }
    };

    int originalToTransformed(int offset);

    int transformedToOriginal(int offset);
}
