package unnamed;

import kotlin.jvm.internal.PropertyReference0Impl;

/**
 * Stands in for the Kotlin compiler's bound property references of merged kinds, here State::value
 * (kinds 2 and 3): reading it reads the receiver state's value.
 */
public final class PropertyRef extends PropertyReference0Impl {
    public final byte kind;

    public PropertyRef(Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object get() {
        return ((lu2) getBoundReceiver()).getValue();
    }
}
