package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Stands in for androidx.core's ColorStateListInflaterCompat.createFromXmlInner (b): reads the
 * items of a selector whose start tag the parser is on. Each item gives android:color, scaled by
 * android:alpha, and its state attributes (true: required, false: excluded).
 */
public final class ColorStateListInflater {
    private ColorStateListInflater() {
    }

    /**
     * Unlike androidx, this stub does not check that the start tag is a selector, and it reads
     * neither lStar nor an app-namespace alpha.
     */
    public static ColorStateList b(Resources resources, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        int innerDepth = parser.getDepth() + 1;
        List<int[]> states = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        int type;
        int depth;
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
                && ((depth = parser.getDepth()) >= innerDepth || type != XmlPullParser.END_TAG)) {
            if (type != XmlPullParser.START_TAG || depth > innerDepth || !parser.getName().equals("item")) {
                continue;
            }
            int[] itemAttrs = {android.R.attr.color, android.R.attr.alpha};
            TypedArray array = theme == null ? resources.obtainAttributes(attrs, itemAttrs) : theme.obtainStyledAttributes(attrs, itemAttrs, 0, 0);
            int color = array.getColor(0, 0xFFFF00FF);
            float alpha = array.getFloat(1, 1.0F);
            array.recycle();
            int count = attrs.getAttributeCount();
            int[] itemStates = new int[count];
            int n = 0;
            for (int i = 0; i < count; i++) {
                int name = attrs.getAttributeNameResource(i);
                if (name != android.R.attr.color && name != android.R.attr.alpha) {
                    itemStates[n++] = attrs.getAttributeBooleanValue(i, false) ? name : -name;
                }
            }
            int scaledAlpha = Math.round(android.graphics.Color.alpha(color) * alpha);
            colors.add(color & 0xFFFFFF | Math.max(0, Math.min(255, scaledAlpha)) << 24);
            states.add(java.util.Arrays.copyOf(itemStates, n));
        }
        int[] colorArray = new int[colors.size()];
        for (int i = 0; i < colorArray.length; i++) {
            colorArray[i] = colors.get(i);
        }
        return new ColorStateList(states.toArray(new int[0][]), colorArray);
    }
}
