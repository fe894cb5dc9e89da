package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import java.util.ArrayList;
import java.util.List;

// Stand-in for the vector GroupComponent render node: transform, clip and child render nodes
// (PathBuilder path components or nested groups), drawn through android.graphics.
public final class ImageVectorBuilder {
    public String name = "";
    public float rotation;
    public float pivotX;
    public float pivotY;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float translationX;
    public float translationY;
    /**
     * Never read here: draw applies the transform afresh each time, whereas Compose's group
     * rebuilds its cached matrix only when this flag is set.
     */
    public boolean isMatrixDirty = true;
    public List clipPathData = new ArrayList();
    public boolean isClipPathDirty = true;
    public final ArrayList children = new ArrayList();
    private final Path clipPath = new Path();

    /**
     * This only rebuilds the clip path; Compose's invalidate instead calls the node's invalidate
     * listener to request a redraw.
     */
    public void invalidate() {
        if (isClipPathDirty) {
            clipPath.reset();
            PathBuilder.toPath(clipPathData, clipPath);
            isClipPathDirty = false;
        }
    }

    public void insertAt(int index, Object node) {
        if (index < children.size()) {
            children.set(index, node);
        } else {
            children.add(node);
        }
    }

    public void draw(Canvas canvas, Paint paint, float width, float height) {
        invalidate();
        int save = canvas.save();
        canvas.translate(translationX + pivotX, translationY + pivotY);
        canvas.rotate(rotation);
        canvas.scale(scaleX, scaleY);
        canvas.translate(-pivotX, -pivotY);
        if (!clipPathData.isEmpty()) {
            canvas.clipPath(clipPath);
        }
        for (Object child : children) {
            if (child instanceof PathBuilder) {
                ((PathBuilder) child).draw(canvas, paint, width, height);
            } else if (child instanceof ImageVectorBuilder) {
                ((ImageVectorBuilder) child).draw(canvas, paint, width, height);
            }
        }
        canvas.restoreToCount(save);
    }
}
