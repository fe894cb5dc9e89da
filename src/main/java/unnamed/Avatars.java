package unnamed;

/**
 * A contact's avatar: a circle of size dp in the contact's palette colour holding the first letter
 * of its name; an unknown number gets palette 0 and "#".
 */
public final class Avatars {
    private Avatars() {
    }

    public static void avatar(Contact contact, ContactDirectory contacts, float size, Modifier modifier, boolean selected,
            Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1187466722);
        Modifier base = modifier == null || (defaults & 8) != 0 ? EmptyModifier.INSTANCE : modifier;
        int colorIndex = contact != null ? contacts.colorIndex(contact) : 0;
        long accent = AvatarPalettes.palette(colorIndex, composer, 0).accent.value;
        String name = contact != null ? contact.title() : "";
        String initial = name.length() > 0 && Character.isLetter(name.charAt(0))
                ? name.substring(0, 1).toUpperCase() : "#";
        MaterialComponents.startNode(composer, Boxes.measurePolicy(LayoutConstants.CENTER, false),
                Formatting.background(Sizes.size(base, size), accent, Shapes.CIRCLE));
        Texts.text(initial, null, Color.fromArgb(0xFFFFFFFF), 0L, null, 0L, null, 0L, 0, false, 1, 0,
                ThemeAccess.typography(composer).titleMedium, composer, 0, 0, 131066);
        MaterialComponents.endNode(composer);
        composer.end(false);
    }
}
