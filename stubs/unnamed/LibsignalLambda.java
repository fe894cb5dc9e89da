package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.signal.libsignal.internal.FilterExceptions;

/**
 * Stands in for the call from a shrunk libsignal lambda class to the library's private lambda body.
 * run passes on what a native call throws unchanged, as the lambda's caller (filterExceptions)
 * expects; call invokes a private lambda by its name where the body needs the owner's private state.
 */
public final class LibsignalLambda {
    private LibsignalLambda() {
    }

    public static <T> T run(FilterExceptions.ThrowingNativeOperation<T> body) {
        try {
            return body.run();
        } catch (Exception e) {
            throw LibsignalLambda.<RuntimeException>rethrow(e);
        }
    }

    public static void run(FilterExceptions.ThrowingNativeVoidOperation body) {
        try {
            body.run();
        } catch (Exception e) {
            throw LibsignalLambda.<RuntimeException>rethrow(e);
        }
    }

    /** The private method name of owner's class (or a superclass), given args in order. */
    public static Object call(Object owner, String name, Object... args) {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                    try {
                        method.setAccessible(true);
                        return method.invoke(owner, args);
                    } catch (InvocationTargetException e) {
                        throw LibsignalLambda.<RuntimeException>rethrow(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        throw new IllegalStateException("No " + name + " in " + owner.getClass().getName());
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable t) throws E {
        throw (E) t;
    }
}
