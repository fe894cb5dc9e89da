package unnamed;

/**
 * Stands in for CameraX's ImageAnalysisAbstractAnalyzer: under lock T, V counts the images the
 * reader offered; j takes the image from the reader and analyzes it (the blocking and non-blocking
 * analyzers differ there).
 */
public abstract class ImageAnalysisAnalyzer {
    public final Object T = new Object();
    public int V;

    public abstract void j(ImageReaderProxy reader);
}
