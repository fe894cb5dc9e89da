package unnamed;

/**
 * Stands in for androidx.core's R.styleable arrays of a gradient color resource: b is GradientColor
 * (startColor, endColor, type, centerX, centerY, gradientRadius, tileMode, centerColor, startX,
 * startY, endX, endY), c is GradientColorItem (color, offset).
 */
public final class GradientColorStyleables {
    public static final int[] b = {
            android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX,
            android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode, android.R.attr.centerColor,
            android.R.attr.startX, android.R.attr.startY, android.R.attr.endX, android.R.attr.endY};
    public static final int[] c = {android.R.attr.color, android.R.attr.offset};

    private GradientColorStyleables() {
    }
}
