package unnamed;

import kotlin.jvm.functions.Function2;

// r41 is claimed by ktleaves; member a (claimed by avatar) goes into their r41 when it lands.
/** Stands in for Material3's text-field decoration box as AvatarStore calls it (r41.a). */
public final class r41 {
    private r41() {
    }

    /**
     * The decoration box: the container behind a row of leading icon, label and text (the placeholder
     * while the text is empty) and trailing icon, padded by padding; the supporting text under it.
     */
    public static void a(String text, Function2 innerTextField, Object type, Function2 label, Function2 placeholder,
            Function2 leadingIcon, Function2 trailingIcon, Function2 supportingText, boolean singleLine, boolean enabled,
            boolean isError, s71 source, z12 padding, t13 colors, Function2 container, nw0 composer, int changed, int changed1) {
        Composer c = (Composer) composer;
        c.startReplaceGroup(-1467269713);
        MaterialComponents.startNode(c, Columns.measurePolicy(Layouts.TOP, LayoutConstants.START, c, 0), EmptyModifier.INSTANCE);
        MaterialComponents.startNode(c, Boxes.measurePolicy(LayoutConstants.TOP_START, true), EmptyModifier.INSTANCE);
        MaterialComponents.content(container, c);
        MaterialComponents.startNode(c, Rows.measurePolicy(Layouts.START, LayoutConstants.CENTER_VERTICALLY, c, 0),
                Paddings.paddingEdges(EmptyModifier.INSTANCE, padding.start(), padding.top(), padding.end(), padding.bottom()));
        MaterialComponents.content(leadingIcon, c);
        MaterialComponents.startNode(c, Columns.measurePolicy(Layouts.TOP, LayoutConstants.START, c, 0), new LayoutWeight(1f, true));
        MaterialComponents.content(label, c);
        if (text.isEmpty()) {
            MaterialComponents.content(placeholder, c);
        }
        MaterialComponents.content(innerTextField, c);
        MaterialComponents.endNode(c);
        MaterialComponents.content(trailingIcon, c);
        MaterialComponents.endNode(c);
        MaterialComponents.endNode(c);
        MaterialComponents.content(supportingText, c);
        MaterialComponents.endNode(c);
        c.end(false);
    }
}
