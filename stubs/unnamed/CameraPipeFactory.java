package unnamed;

/** Stands in for CameraPipe's constructor as camera-pipe-integration calls it. */
public final class CameraPipeFactory {
    private CameraPipeFactory() {
    }

    public static CameraPipe create(CameraPipeParams params) {
        return new CameraPipe(params);
    }
}
