package unnamed;

/**
 * Stands in for Material's motion-scheme animation specs (spatial and effects, fast or default),
 * named by token. The animations of this host end at once, so a spec only carries its token.
 */
public final class AnimationSpecs {
    public final int token;

    private AnimationSpecs(int token) {
        this.token = token;
    }

    public static AnimationSpecs spec(int token, Composer composer) {
        return new AnimationSpecs(token);
    }

    public boolean equals(Object other) {
        return other instanceof AnimationSpecs && ((AnimationSpecs) other).token == token;
    }

    public int hashCode() {
        return token;
    }
}
