package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function0;

/**
 * Stands in for Compose's clickable and combinedClickable: the host view sends a tap on the node to
 * onClick and a long press to onLongClick (while enabled); both are also semantics of the node.
 */
public final class ClickableElement implements Modifier, Modifier.Semantics {
    public final boolean enabled;
    public final Role role;
    public final String onClickLabel;
    public final Function0 onClick;
    public final String onLongClickLabel;
    public final Function0 onLongClick;

    public ClickableElement(boolean enabled, Role role, String onClickLabel, Function0 onClick,
            String onLongClickLabel, Function0 onLongClick) {
        this.enabled = enabled;
        this.role = role;
        this.onClickLabel = onClickLabel;
        this.onClick = onClick;
        this.onLongClickLabel = onLongClickLabel;
        this.onLongClick = onLongClick;
    }

    @Override
    public void addTo(Map properties) {
        properties.put(LayoutNode.ON_CLICK, onClick);
        if (onLongClick != null) {
            properties.put(LayoutNode.ON_LONG_CLICK, onLongClick);
        }
        properties.put(LayoutNode.ENABLED, enabled);
        if (role != null) {
            properties.put(LayoutNode.ROLE, role);
        }
    }
}
