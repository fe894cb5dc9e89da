package unnamed

import kotlin.jvm.functions.Function2

// r41 is ktleaves' (object r41 in stubs/unnamed/r41.kt); member a (claimed by avatar) goes into that object.
object r41 {
    /**
     * Stands in for Material3's text-field decoration box as AvatarStore calls it: the container behind
     * a row of leading icon, label and text (the placeholder while the text is empty) and trailing
     * icon, padded by padding; the supporting text under it.
     */
    @JvmStatic
    fun a(
        text: String, innerTextField: Function2<*, *, *>?, type: Any?, label: Function2<*, *, *>?, placeholder: Function2<*, *, *>?,
        leadingIcon: Function2<*, *, *>?, trailingIcon: Function2<*, *, *>?, supportingText: Function2<*, *, *>?, singleLine: Boolean,
        enabled: Boolean, isError: Boolean, source: s71?, padding: z12, colors: t13?, container: Function2<*, *, *>?,
        composer: nw0, changed: Int, changed1: Int,
    ) {
        val c = composer as Composer
        c.startReplaceGroup(-1467269713)
        MaterialComponents.startNode(c, Columns.measurePolicy(Layouts.TOP, LayoutConstants.START, c, 0), EmptyModifier.INSTANCE)
        MaterialComponents.startNode(c, Boxes.measurePolicy(LayoutConstants.TOP_START, true), EmptyModifier.INSTANCE)
        MaterialComponents.content(container, c)
        MaterialComponents.startNode(c, Rows.measurePolicy(Layouts.START, LayoutConstants.CENTER_VERTICALLY, c, 0),
            Paddings.paddingEdges(EmptyModifier.INSTANCE, padding.start(), padding.top(), padding.end(), padding.bottom()))
        MaterialComponents.content(leadingIcon, c)
        MaterialComponents.startNode(c, Columns.measurePolicy(Layouts.TOP, LayoutConstants.START, c, 0), LayoutWeight(1f, true))
        MaterialComponents.content(label, c)
        if (text.isEmpty()) MaterialComponents.content(placeholder, c)
        MaterialComponents.content(innerTextField, c)
        MaterialComponents.endNode(c)
        MaterialComponents.content(trailingIcon, c)
        MaterialComponents.endNode(c)
        MaterialComponents.endNode(c)
        MaterialComponents.content(supportingText, c)
        MaterialComponents.endNode(c)
        c.end(false)
    }
}
