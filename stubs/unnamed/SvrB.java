package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stands in for the R8 names of two private lambdas of libsignal's org.signal.libsignal.net.SvrB:
 * a is store$lambda$3 (a native store-response handle to an SvrBStoreResponse), l is
 * restore$lambda$8 (a native restore-response handle to an SvrBRestoreResponse). Both hand the
 * handle on to the library's own lambda.
 */
public final class SvrB {
    private SvrB() {
    }

    public static Object a(Long handle) {
        return call("store$lambda$3", handle);
    }

    public static Object l(Long handle) {
        return call("restore$lambda$8", handle);
    }

    private static Object call(String name, Long handle) {
        try {
            Method method = org.signal.libsignal.net.SvrB.class.getDeclaredMethod(name, Long.class);
            method.setAccessible(true);
            return method.invoke(null, handle);
        } catch (InvocationTargetException e) {
            // What the library's lambda threw is passed on as it is when unchecked.
            if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
