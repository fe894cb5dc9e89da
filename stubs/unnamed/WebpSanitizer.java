package unnamed;

import java.io.InputStream;

import org.signal.libsignal.internal.Native;
import org.signal.libsignal.media.TrustedSkipInputStream;

/** Stands in for the shrunk name of libsignal WebpSanitizer's lambda$sanitize$0: a checks the stream. */
public final class WebpSanitizer {
    private WebpSanitizer() {
    }

    public static void a(InputStream input) {
        LibsignalLambda.run(() -> Native.WebpSanitizer_Sanitize(TrustedSkipInputStream.makeTrusted(input)));
    }
}
