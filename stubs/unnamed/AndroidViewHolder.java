package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stands in for Compose's AndroidViewHolder: a ViewGroup that holds one Android view inside a
 * layout node. Add it to the ComposeHostView; its node's AndroidViewMeasurePolicy measures it and
 * places it over the node.
 */
public class AndroidViewHolder extends ViewGroup {
    public final View view;

    public AndroidViewHolder(Context context, View view) {
        super(context);
        this.view = view;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setTag(ComposeHostView.R_TAG_PLACED, Boolean.TRUE);
        addView(view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        view.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        view.layout(0, 0, r - l, b - t);
    }
}
