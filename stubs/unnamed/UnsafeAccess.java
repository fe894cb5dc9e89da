package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/** Stands in for the compiled atomic field updaters' access to sun.misc.Unsafe (volatile fields updated by offset). */
public final class UnsafeAccess {
    public static final Unsafe UNSAFE;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private UnsafeAccess() {
    }
}
