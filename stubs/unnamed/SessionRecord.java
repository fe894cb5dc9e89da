package unnamed;

import java.time.Instant;

import org.signal.libsignal.internal.Native;

/** Stands in for the shrunk name of libsignal SessionRecord's lambda$hasSenderChain$7: u asks the record handle. */
public final class SessionRecord {
    private SessionRecord() {
    }

    public static Boolean u(Instant now, long record) {
        return LibsignalLambda.run(() -> Native.SessionRecord_HasUsableSenderChain(record, now.toEpochMilli()));
    }
}
