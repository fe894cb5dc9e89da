package unnamed

import android.os.Looper
import android.text.Layout
import kotlin.jvm.functions.Function2

/** Stands in for Compose's layout helpers (LayoutCompat), Material3's text-field decoration box (decorationBox) and CameraX's main-thread check (checkMainThread). */
object r41 {
    /** Threads.checkMainThread: fails unless called on the main thread. */
    @JvmStatic
    fun checkMainThread() {
        check(Looper.getMainLooper().thread === Thread.currentThread()) { "Not in application's main thread" }
    }

    /** The line of offset; at a line boundary upstream picks the line that ends there, else the one that starts there. */
    @JvmStatic
    fun lineForOffset(layout: Layout, offset: Int, upstream: Boolean): Int {
        if (offset <= 0) return 0
        if (offset >= layout.text.length) return layout.lineCount - 1
        val line = layout.getLineForOffset(offset)
        val start = layout.getLineStart(line)
        val end = layout.getLineEnd(line)
        if (start != offset && end != offset) return line
        if (start == offset) return if (upstream) line - 1 else line
        return if (upstream) line else line + 1
    }

    /**
     * Stands in for Material3's text-field decoration box as AvatarStore calls it: the container behind
     * a row of leading icon, label and text (the placeholder while the text is empty) and trailing
     * icon, padded by padding; the supporting text under it.
     */
    @JvmStatic
    fun decorationBox(
        text: String, innerTextField: Function2<*, *, *>?, type: Any?, label: Function2<*, *, *>?, placeholder: Function2<*, *, *>?,
        leadingIcon: Function2<*, *, *>?, trailingIcon: Function2<*, *, *>?, supportingText: Function2<*, *, *>?, singleLine: Boolean,
        enabled: Boolean, isError: Boolean, source: InteractionSource?, padding: TextFieldPadding, colors: FieldColors?, container: Function2<*, *, *>?,
        composer: ComposerBase, changed: Int, changed1: Int,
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
