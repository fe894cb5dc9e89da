package unnamed;

/**
 * The avatar colours of contacts: palette picks one by a contact's colour index (any int, taken
 * modulo COUNT); accent is the avatar's fill and the tint of the conversation's background.
 */
public final class AvatarPalettes {
    private static final int[] ACCENTS = {0xFF5C6BC0, 0xFF26A69A, 0xFFEF5350, 0xFFAB47BC, 0xFF42A5F5, 0xFFFFA726,
            0xFF66BB6A, 0xFF8D6E63};
    public static final int COUNT = ACCENTS.length;
    public final Color accent;

    private AvatarPalettes(Color accent) {
        this.accent = accent;
    }

    public static AvatarPalettes palette(int colorIndex, Composer composer, int changed) {
        return new AvatarPalettes(new Color(Color.fromArgb(ACCENTS[Math.floorMod(colorIndex, COUNT)])));
    }
}
