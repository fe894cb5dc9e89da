package unnamed;

import org.signal.libsignal.internal.Native;

/** Stands in for the shrunk name of libsignal ServiceId's lambda$parseFromString$0: a gives the binary form. */
public final class ServiceId {
    private ServiceId() {
    }

    public static byte[] a(String serviceIdString) {
        return LibsignalLambda.run(() -> Native.ServiceId_ParseFromServiceIdString(serviceIdString));
    }
}
