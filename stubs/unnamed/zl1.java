package unnamed;

/** Stands in for Compose's rememberComposableLambda as AvatarStore calls it (zl1.D); see ComposableLambdas. */
public final class zl1 {
    private zl1() {
    }

    public static d30 D(int key, Object block, nw0 composer) {
        return ComposableLambdas.composableLambda(key, block, (Composer) composer);
    }
}
