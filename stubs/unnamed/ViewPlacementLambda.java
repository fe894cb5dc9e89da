package unnamed;

import android.graphics.RectF;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stands in for a merged placement lambda; kind 2 lays an Android view out over its layout node. */
public final class ViewPlacementLambda implements Function1 {
    public final Object first;
    public final Object second;
    public final byte kind;

    public ViewPlacementLambda(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        AndroidViewHolder view = (AndroidViewHolder) first;
        RectF bounds = ((LayoutNode) second).innerBoundsInRoot();
        int left = Math.round(bounds.left);
        int top = Math.round(bounds.top);
        view.layout(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
        return Unit.INSTANCE;
    }
}
