package unnamed;

import android.graphics.Bitmap;

/** A contact as the link avatars show it: its id and name, its photo if any, and a short badge text (null for none). */
public final class LinkInfo {
    public final String id;
    public final String name;
    public final Bitmap photo;
    public final String badge;

    public LinkInfo(String id, String name, Bitmap photo, String badge) {
        this.id = id;
        this.name = name;
        this.photo = photo;
        this.badge = badge;
    }

    public ImageContent getImage() {
        return photo != null ? new ImageContent(photo) : null;
    }
}
