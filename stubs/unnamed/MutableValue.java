package unnamed;

/** Stands in for Compose's MutableState as some files name it (MutableValue); MutableState is it. */
public interface MutableValue {
    Object getValue();

    void setValue(Object value);
}
