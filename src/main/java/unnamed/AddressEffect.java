package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Disposable effect of the conversation route: while the conversation with address is on screen,
 * ActiveScreen.openThread names it (so the link layer does not notify for it); leaving clears it.
 */
public final class AddressEffect implements Function1 {
    public final String address;
    public final byte kind;

    public AddressEffect(String address, byte kind) {
        this.address = address;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        String address = this.address;
        ActiveScreen.setOpenThread(address);
        return (Disposable) () -> {
            if (address.equals(ActiveScreen.getOpenThread())) {
                ActiveScreen.setOpenThread(null);
            }
        };
    }
}
