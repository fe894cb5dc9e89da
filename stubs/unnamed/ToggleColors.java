/*
 * Four colours held as given; unlike Material3's class, equal colours compare unequal here.
 */
package unnamed;

// Stand-in for Material3's selection-control colours (radio button): checked / unchecked, enabled and disabled.
public final class ToggleColors {
    public final long checkedColor;
    public final long uncheckedColor;
    public final long disabledCheckedColor;
    public final long disabledUncheckedColor;

    public ToggleColors(long checkedColor, long uncheckedColor, long disabledCheckedColor, long disabledUncheckedColor) {
        this.checkedColor = checkedColor;
        this.uncheckedColor = uncheckedColor;
        this.disabledCheckedColor = disabledCheckedColor;
        this.disabledUncheckedColor = disabledUncheckedColor;
    }
}
