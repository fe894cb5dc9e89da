package unnamed;

/** Stands in for Compose's MutableState: a State whose writes make its readers compose again. */
public interface MutableState extends State, MutableStateValue, MutableValue, StateHolder {
    void setValue(Object value);
}
