package unnamed;

/** Stands in for Compose's MutableState as some files name it (StateHolder); MutableState is it. */
public interface StateHolder {
    Object getValue();

    void setValue(Object value);
}
