package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * Stands in for two things under one name: Compose's DelegatableNode helpers (the static members)
 * and the activity-result contracts the backup pickers make with a kind: 0 CreateDocument (input:
 * the suggested file name), 1 OpenDocument (input: the MIME types). Both give the picked Uri, or
 * null when the picker was cancelled.
 */
public final class NodeTreeUtils extends ActivityResultContract<Object, Uri> {
    public final byte kind;

    public NodeTreeUtils(byte kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        if (kind == 0) {
            return new Intent(Intent.ACTION_CREATE_DOCUMENT).setType("application/octet-stream")
                    .putExtra(Intent.EXTRA_TITLE, (String) input);
        }
        return new Intent(Intent.ACTION_OPEN_DOCUMENT).putExtra(Intent.EXTRA_MIME_TYPES, (String[]) input).setType("*/*");
    }

    @Override
    public Uri parseResult(int resultCode, Intent intent) {
        return resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
    }

    /** Pushes the first modifier node of each child layout node of node's, last child first. */
    public static void addChildren(NodeVector vector, ModifierNode node) {
        addChildren(vector, requireLayoutNode(node));
    }

    private static void addChildren(NodeVector vector, LayoutNode layoutNode) {
        for (int i = layoutNode.children.size() - 1; i >= 0; i--) {
            LayoutNode child = layoutNode.children.get(i);
            ModifierNode head = null;
            for (Object item : child.getItems()) {
                if (item instanceof ModifierNode) {
                    head = (ModifierNode) item;
                    break;
                }
            }
            // A child without modifier nodes has nothing to visit itself: its children stand in.
            if (head != null) {
                vector.add(head);
            } else {
                addChildren(vector, child);
            }
        }
    }

    /** Takes the last node off vector; null when vector is null or empty. */
    public static ModifierNode pop(NodeVector vector) {
        return vector == null || vector.size == 0 ? null : (ModifierNode) vector.removeAt(vector.size - 1);
    }

    public static LayoutNode requireLayoutNode(ModifierNode node) {
        if (node.layoutNode == null) {
            throw new IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return node.layoutNode;
    }
}
