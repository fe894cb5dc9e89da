package unnamed;

/** Stands in for Compose's MutableState as some files name it (MutableStateValue); MutableState is it. */
public interface MutableStateValue extends StateValue {
    void setValue(Object value);
}
