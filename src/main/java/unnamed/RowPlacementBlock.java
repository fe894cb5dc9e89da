/*
 * Places five lists of already measured placeables into the given scope on invoke. Leading and
 * trailing items go at the origin, and centered items go midway between the start and end widths
 * reported by the measurer. Badge items go after the separator's width, and end items go on the
 * bottom line minus an optional offset. The constructor only stores what the measure pass
 * computed.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import java.util.ArrayList;

public final class RowPlacementBlock implements Function1 {
    public final ArrayList badgeItems;
    public final Integer badgeOffset;
    public final ArrayList centeredItems;
    public final ArrayList endItems;
    public final ArrayList leadingItems;
    public final Separator separator;
    public final ArrayList trailingItems;
    public final Integer trailingOffset;
    public final int verticalOffset;

    public RowPlacementBlock(ArrayList leadingItems, ArrayList trailingItems, ArrayList centeredItems, Separator separator, ArrayList endItems, int availableWidth, int spacing, Measurer measurer, LayoutScope layoutScope, int bottomY, int verticalOffset, ArrayList badgeItems, Integer badgeOffset, Integer trailingOffset) {
        this.leadingItems = leadingItems;
        this.trailingItems = trailingItems;
        this.centeredItems = centeredItems;
        this.separator = separator;
        this.endItems = endItems;
        this.availableWidth = availableWidth;
        this.spacing = spacing;
        this.measurer = measurer;
        this.layoutScope = layoutScope;
        this.bottomY = bottomY;
        this.verticalOffset = verticalOffset;
        this.badgeItems = badgeItems;
        this.badgeOffset = badgeOffset;
        this.trailingOffset = trailingOffset;
    }

    public final int availableWidth;
    public final int bottomY;
    public final int spacing;
    public final Measurer measurer;
    public final LayoutScope layoutScope;

    @Override
    public final Object invoke(Object placementScope) {
        int bottomOffset;
        PlacementScope scope = (PlacementScope) placementScope;
        ArrayList list = this.leadingItems;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Object o = list.get(i);
            Placeable placeable = (Placeable) o;
            // Leading and trailing items share position (0, 0) and differ only in the last
            // argument, 1.0 here and 0.0 for trailing; centered, end and badge items pass 2.0, 3.0
            // and 4.0.
            scope.place(placeable, 0, 0, 1.0F);
        }
        ArrayList list2 = this.trailingItems;
        int size2 = list2.size();
        for (int i2 = 0; i2 < size2; i2++) {
            Object o = list2.get(i2);
            Placeable placeable = (Placeable) o;
            scope.place(placeable, 0, 0, 0.0F);
        }
        ArrayList list3 = this.centeredItems;
        int size3 = list3.size();
        for (int i3 = 0; i3 < size3; i3++) {
            Object o = list3.get(i3);
            Placeable placeable = (Placeable) o;
            // x is (startWidth + availableWidth - spacing - endWidth) / 2, with the layout
            // direction read from the scope for each item. For width 400, spacing 40, start 48 and
            // end 24 this gives (48 + 360 - 24) / 2 = 192, and y is bottomY minus verticalOffset.
            int innerWidth = this.availableWidth - this.spacing;
            LayoutScope rowScope = this.layoutScope;
            LayoutDirection layoutDirection = rowScope.getLayoutDirection();
            Measurer measurer = this.measurer;
            scope.place(placeable, (measurer.startWidth(rowScope, layoutDirection) + innerWidth - measurer.endWidth(rowScope, rowScope.getLayoutDirection())) / 2, this.bottomY - this.verticalOffset, 2.0F);
        }
        Separator separator = this.separator;
        // Badges are placed only when a separator exists, at x equal to its width; badgeOffset
        // must then be non-null, since getClass throws on null.
        if (separator != null) {
            ArrayList list4 = this.badgeItems;
            int size4 = list4.size();
            for (int i4 = 0; i4 < size4; i4++) {
                Object o = list4.get(i4);
                Placeable placeable = (Placeable) o;
                int width = separator.width;
                Integer num = this.badgeOffset;
                num.getClass();
                scope.place(placeable, width, this.bottomY - num.intValue(), 4.0F);
            }
        }
        ArrayList list5 = this.endItems;
        int size5 = list5.size();
        for (int i5 = 0; i5 < size5; i5++) {
            Object o = list5.get(i5);
            Placeable placeable = (Placeable) o;
            Integer num2 = this.trailingOffset;
            // A null trailingOffset puts end items on bottomY itself; with bottomY 120 and an
            // offset of 20 they sit at y 100.
            if (num2 != null) {
                bottomOffset = num2.intValue();
            } else {
                bottomOffset = 0;
            }
            scope.place(placeable, 0, this.bottomY - bottomOffset, 3.0F);
        }
        return Unit.INSTANCE;
    }
}
