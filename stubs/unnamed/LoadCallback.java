package unnamed;

// Stand-in for EmojiCompat.MetadataRepoLoaderCallback.
public abstract class LoadCallback {
    /**
     * EmojiCompat names these callbacks onFailed and onLoaded, not onError and onConfigured.
     */
    public abstract void onError(Throwable throwable);

    public abstract void onConfigured(LoadedData data);
}
