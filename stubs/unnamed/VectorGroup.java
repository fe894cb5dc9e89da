package unnamed;

import java.util.ArrayList;
import java.util.List;

// Stand-in for ImageVector's VectorGroup: transform, clip path and child nodes.
public final class VectorGroup extends VectorNode {
    public final String name;
    public final float rotation;
    public final float pivotX;
    public final float pivotY;
    public final float scaleX;
    public final float scaleY;
    public final float translationX;
    public final float translationY;
    public final List clipPathData;
    public final ArrayList children;

    /**
     * Only name and children are taken; transform and clip stay at ImageVector's defaults.
     */
    public VectorGroup(String name, ArrayList children) {
        this.name = name;
        this.rotation = 0f;
        this.pivotX = 0f;
        this.pivotY = 0f;
        this.scaleX = 1f;
        this.scaleY = 1f;
        this.translationX = 0f;
        this.translationY = 0f;
        this.clipPathData = new ArrayList();
        this.children = children;
    }
}
