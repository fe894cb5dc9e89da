package unnamed;

/**
 * Stands in for Compose's SaveableHolder (the SaverScope of rememberSaveable): it keeps the value
 * remembered under key and, while in the composition, offers it to the registry checker to save.
 */
public final class SaveContext implements RememberObserver {
    public final SaverState checker;
    private final String key;
    final Object value;
    private Disposable entry;

    SaveContext(SaverState checker, String key, Object value) {
        this.checker = checker;
        this.key = key;
        this.value = value;
    }

    @Override
    public void onRemembered() {
        if (checker != null) {
            entry = checker.registerProvider(key, () -> value);
        }
    }

    @Override
    public void onForgotten() {
        if (entry != null) {
            entry.dispose();
        }
        entry = null;
    }
}
