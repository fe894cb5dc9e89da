package unnamed;

import org.signal.libsignal.internal.FilterExceptions;
import org.signal.libsignal.protocol.state.PreKeyRecord;

public final class PreKeyRecordOperation implements FilterExceptions.ThrowingNativeOperation {
    public final byte variant;
    public final PreKeyRecord record;

    public PreKeyRecordOperation(PreKeyRecord preKeyRecord, byte variant) {
        this.variant = variant;
        this.record = preKeyRecord;
    }

    @Override
    public final Object run_2() {
        // Each instance wraps one record. Variant 0 calls h; every other variant calls l.
        switch (this.variant) {
            case 0:
                return PreKeyRecord.h(this.record);
            default:
                return PreKeyRecord.l(this.record);
        }
    }
}
