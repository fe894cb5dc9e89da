package unnamed;

/**
 * Defaults are unit scale, no translation, camera distance 8 and the ambient shadow color from
 * GraphicsLayerDefaults.b.
 */
public final class GraphicsLayerSettings {
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float translationX = 0.0f;
    public float translationY = 0.0f;
    public float cameraDistance = 8.0f;
    public long ambientShadowColor;

    public GraphicsLayerSettings() {
        int ignored = GraphicsLayerDefaults.c;
        this.ambientShadowColor = GraphicsLayerDefaults.b;
    }
}
