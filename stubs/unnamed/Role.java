package unnamed;

/** Stands in for Compose's semantics Role, boxed: 0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image. */
public final class Role {
    public final int value;

    public Role(int value) {
        this.value = value;
    }

    public boolean equals(Object other) {
        return other instanceof Role && ((Role) other).value == value;
    }

    public int hashCode() {
        return value;
    }

    public String toString() {
        String[] names = {"Button", "Checkbox", "Switch", "RadioButton", "Tab", "Image", "DropdownList"};
        return value >= 0 && value < names.length ? names[value] : "Role(" + value + ")";
    }
}
