/*
 * Wraps one libsignal PreKeyRecord as a FilterExceptions.ThrowingNativeOperation. run reads either
 * the record's id or its serialized form through guardedMapChecked with a Native method reference,
 * with variant choosing which.
 */
package unnamed;

import org.signal.libsignal.internal.FilterExceptions;
import org.signal.libsignal.internal.Native;
import org.signal.libsignal.protocol.state.PreKeyRecord;

public final class PreKeyRecordOperation implements FilterExceptions.ThrowingNativeOperation {
    public final byte variant;
    /**
     * The single record this operation acts on, fixed at construction; the constructor takes it
     * before the variant.
     */
    public final PreKeyRecord record;

    public PreKeyRecordOperation(PreKeyRecord preKeyRecord, byte variant) {
        this.variant = variant;
        this.record = preKeyRecord;
    }

    @Override
    public final Object run() throws Exception {
        // Each instance wraps one record. Variant 0 reads the id; every other variant serializes it.
        switch (this.variant) {
            case 0:
                return this.record.guardedMapChecked(Native::PreKeyRecord_GetId);
            default:
                return this.record.guardedMapChecked(Native::PreKeyRecord_GetSerialized);
        }
    }
}
