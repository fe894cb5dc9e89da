/*
 * Holds an MMS notification's transaction id, sender, subject, content location, size and expiry
 * as an MmsPdu value. equals compares all six fields. hashCode folds them in declaration order
 * with multiplier 31, and toString builds the text through HashUtils helpers.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MmsNotification implements MmsPdu {
    public final String transactionId;
    public final String from;
    public final String subject;
    public final String contentLocation;
    public final long size;
    public final long expiry;

    public MmsNotification(String transactionId, String from, String subject, String contentLocation, long size, long expiry) {
        this.transactionId = transactionId;
        this.from = from;
        this.subject = subject;
        this.contentLocation = contentLocation;
        this.size = size;
        this.expiry = expiry;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MmsNotification)) {
            return false;
        }
        MmsNotification mmsNotification = (MmsNotification) obj;
        // All six fields must match; strings are compared with Intrinsics.areEqual and size and expiry by value.
        if (!Intrinsics.areEqual(this.transactionId, mmsNotification.transactionId) || !Intrinsics.areEqual(this.from, mmsNotification.from) || !Intrinsics.areEqual(this.subject, mmsNotification.subject) || !Intrinsics.areEqual(this.contentLocation, mmsNotification.contentLocation) || this.size != mmsNotification.size || this.expiry != mmsNotification.expiry) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String str = this.transactionId;
        int i = 0;
        // Each string adds its hashCode, or 0 when null, and the running total is multiplied by 31
        // before the next field is added.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.from;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.subject;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.contentLocation;
        if (str4 != null) {
            i = str4.hashCode();
        }
        // The four-string total is multiplied by 31 and passed with size to HashUtils.mixLong.
        // Long.hashCode(expiry) is then added to that result, so expiry is the last field folded
        // in.
        return Long.hashCode(this.expiry) + HashUtils.mixLong((hashCode3 + i) * 31, 31, this.size);
    }

    public final String toString() {
        // The first helper call writes transactionId and from, and appendAll writes subject and
        // contentLocation. The two longs are then appended directly, so the text follows the
        // constructor's field order.
        StringBuilder builder = HashUtils.newBuilder("Notification(transactionId=", this.transactionId, ", from=", this.from, ", subject=");
        HashUtils.appendAll(builder, this.subject, ", contentLocation=", this.contentLocation, ", size=");
        builder.append(this.size);
        builder.append(", expiry=");
        builder.append(this.expiry);
        builder.append(")");
        return builder.toString();
    }
}
