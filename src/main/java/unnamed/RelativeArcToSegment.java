/*
 * Value type for a relative arc path segment. It holds two radii, theta, the more-than-half and
 * positive-arc flags, and two start offsets. equals, hashCode and toString all cover these seven
 * fields in declaration order.
 */
package unnamed;

public final class RelativeArcToSegment extends Segment {
    public final float horizontalRadius;
    public final float verticalRadius;
    public final float theta;
    public final boolean isMoreThanHalf;
    public final boolean isPositiveArc;
    public final float arcStartDx;
    public final float arcStartDy;

    public RelativeArcToSegment(float horizontalRadius, float verticalRadius, float theta, boolean isMoreThanHalf, boolean isPositiveArc, float arcStartDx, float arcStartDy) {
        super(3);
        this.horizontalRadius = horizontalRadius;
        this.verticalRadius = verticalRadius;
        this.theta = theta;
        this.isMoreThanHalf = isMoreThanHalf;
        this.isPositiveArc = isPositiveArc;
        this.arcStartDx = arcStartDx;
        this.arcStartDy = arcStartDy;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeArcToSegment)) {
            return false;
        }
        RelativeArcToSegment otherSegment = (RelativeArcToSegment) other;
        // Float.compare rather than ==: NaN equals NaN, while 0.0f and -0.0f differ. This matches
        // Float.hashCode, so equal segments always hash alike.
        if (Float.compare(this.horizontalRadius, otherSegment.horizontalRadius) != 0) {
            return false;
        }
        if (Float.compare(this.verticalRadius, otherSegment.verticalRadius) != 0) {
            return false;
        }
        if (Float.compare(this.theta, otherSegment.theta) != 0) {
            return false;
        }
        if (this.isMoreThanHalf != otherSegment.isMoreThanHalf) {
            return false;
        }
        if (this.isPositiveArc != otherSegment.isPositiveArc) {
            return false;
        }
        if (Float.compare(this.arcStartDx, otherSegment.arcStartDx) != 0) {
            return false;
        }
        return Float.compare(this.arcStartDy, otherSegment.arcStartDy) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.horizontalRadius) * 31;
        int result3 = HashMath.mixFloat(this.verticalRadius, result, 31);
        // Fields are folded in with multiplier 31 in declaration order: horizontal radius,
        // vertical radius, theta, the two flags, then arcStartDx; arcStartDy is added last without
        // a multiplier.
        int mixFloat = HashMath.mixBoolean(HashMath.mixBoolean(HashMath.mixFloat(this.theta, result3, 31), 31, this.isMoreThanHalf), 31, this.isPositiveArc);
        int result4 = HashMath.mixFloat(this.arcStartDx, mixFloat, 31);
        return Float.hashCode(this.arcStartDy) + result4;
    }

    @Override
    public final String toString() {
        // The builder starts with the two radii, and the remaining five fields are appended in
        // order.
        StringBuilder sb = HashUtils.newBuilder("RelativeArcTo(horizontalEllipseRadius=", this.horizontalRadius, ", verticalEllipseRadius=", this.verticalRadius, ", theta=");
        sb.append(this.theta);
        sb.append(", isMoreThanHalf=");
        sb.append(this.isMoreThanHalf);
        sb.append(", isPositiveArc=");
        sb.append(this.isPositiveArc);
        sb.append(", arcStartDx=");
        sb.append(this.arcStartDx);
        sb.append(", arcStartDy=");
        sb.append(this.arcStartDy);
        sb.append(")");
        return sb.toString();
    }
}
