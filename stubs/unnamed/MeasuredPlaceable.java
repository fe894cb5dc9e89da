package unnamed;

/** Stands in for Compose's Placeable under the name ScaleModifier uses: T is the width, U the height. */
public abstract class MeasuredPlaceable extends Placeable {
    public int T;
    public int U;

    @Override
    protected void sized(int width, int height) {
        super.sized(width, height);
        this.T = width;
        this.U = height;
    }
}
