/*
 * Immutable description of a source transform: a rotation, a horizontal-mirroring flag, and four
 * crop-rectangle edges as floats. equals compares all six stored fields. hashCode and toString
 * also include a vertical-mirroring value, which is not stored and is always false.
 */
package unnamed;

public final class TransformationInfo {
    public final int sourceRotation;
    public final boolean isSourceMirroredHorizontally;
    public final float cropRectLeft;
    public final float cropRectTop;
    public final float cropRectRight;
    public final float cropRectBottom;

    public TransformationInfo(int sourceRotation, boolean isSourceMirroredHorizontally, float cropRectLeft, float cropRectTop, float cropRectRight, float cropRectBottom) {
        this.sourceRotation = sourceRotation;
        this.isSourceMirroredHorizontally = isSourceMirroredHorizontally;
        this.cropRectLeft = cropRectLeft;
        this.cropRectTop = cropRectTop;
        this.cropRectRight = cropRectRight;
        this.cropRectBottom = cropRectBottom;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TransformationInfo) {
                TransformationInfo transformationInfo = (TransformationInfo) obj;
                if (this.sourceRotation == transformationInfo.sourceRotation && this.isSourceMirroredHorizontally == transformationInfo.isSourceMirroredHorizontally) {
                    // Floats are compared with ==, so two separate instances with a NaN edge are
                    // never equal.
                    if (this.cropRectLeft == transformationInfo.cropRectLeft && this.cropRectTop == transformationInfo.cropRectTop && this.cropRectRight == transformationInfo.cropRectRight && this.cropRectBottom == transformationInfo.cropRectBottom) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the values in order: rotation, horizontal flag, constant false, left, top, right. Each
     * HashMath step takes the running value and 31, and the bottom's Float.hashCode is added last.
     */
    public final int hashCode() {
        // Vertical mirroring is never set, so it always hashes as false.
        return Float.hashCode(this.cropRectBottom) + HashMath.mixFloat(this.cropRectRight, HashMath.mixFloat(this.cropRectTop, HashMath.mixFloat(this.cropRectLeft, HashMath.mixBoolean(HashMath.mixBoolean(this.sourceRotation * 31, 31, this.isSourceMirroredHorizontally), 31, false), 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TransformationInfo(sourceRotation=");
        sb.append(this.sourceRotation);
        sb.append(", isSourceMirroredHorizontally=");
        sb.append(this.isSourceMirroredHorizontally);
        // The constant vertical flag is written as literal text in the same append as the
        // cropRectLeft label.
        sb.append(", isSourceMirroredVertically=false, cropRectLeft=");
        sb.append(this.cropRectLeft);
        sb.append(", cropRectTop=");
        sb.append(this.cropRectTop);
        sb.append(", cropRectRight=");
        sb.append(this.cropRectRight);
        sb.append(", cropRectBottom=");
        sb.append(this.cropRectBottom);
        sb.append(")");
        return sb.toString();
    }
}
