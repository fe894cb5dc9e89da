/*
 * Validates a server's certificate chain for a host with the platform's
 * X509TrustManagerExtensions, and reports a failed check as an SSLPeerUnverifiedException. Two
 * validators are equal exactly when they wrap the same trust manager instance.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public final class CertificateChainValidator extends ChainCleaner {
    public final X509TrustManager trustManager;
    public final X509TrustManagerExtensions trustManagerExtensions;

    public CertificateChainValidator(X509TrustManager trustManager, X509TrustManagerExtensions trustManagerExtensions) {
        this.trustManager = trustManager;
        this.trustManagerExtensions = trustManagerExtensions;
    }

    /**
     * Compares trustManager by reference, and hashCode uses that object's identity hash, so equal
     * validators always hash alike.
     */
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof CertificateChainValidator)) {
            return false;
        }
        return ((CertificateChainValidator) other).trustManager == this.trustManager;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.trustManager);
    }

    @Override
    public final List validateChain(String str, List list) {
        X509Certificate[] x509CertificateArr = (X509Certificate[]) list.toArray(new X509Certificate[0]);
        try {
            List<X509Certificate> checkServerTrusted = this.trustManagerExtensions.checkServerTrusted(x509CertificateArr, "RSA", str);
            return checkServerTrusted;
        } catch (CertificateException e) {
            // The original CertificateException stays attached as the cause, and rethrow lets this
            // checked exception escape a method that does not declare it.
            SSLPeerUnverifiedException exception = new SSLPeerUnverifiedException(e.getMessage());
            exception.initCause(e);
            throw rethrow(exception);
        }
    }

    // throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
