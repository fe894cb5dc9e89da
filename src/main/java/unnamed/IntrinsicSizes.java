/*
 * Reports minimum and maximum intrinsic sizes; only the width queries take a layout direction.
 */
package unnamed;

public interface IntrinsicSizes {
	float getMaxIntrinsicHeight();
	float getMaxIntrinsicWidth(LayoutDirection layoutDirection);
	float getMinIntrinsicHeight();
	float getMinIntrinsicWidth(LayoutDirection layoutDirection);
}
