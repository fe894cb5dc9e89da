package unnamed;

import android.content.Context;
import android.view.textclassifier.TextClassifier;

// Stand-in for the text-classification session holder: the context, the widget kind and the session once made.
public final class TextClassifierHolder {
    public final Context context;
    public final TextWidgetType kind;
    public TextClassifier classifier;

    public TextClassifierHolder(Context context, TextWidgetType kind) {
        this.context = context;
        this.kind = kind;
    }
}
