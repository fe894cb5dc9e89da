package unnamed;

/**
 * Stands in for CameraX's Preview use case as its session error listener rebuilds it: x is the
 * processing node and y the surface of the current pipeline, h its config, i the stream spec it is
 * attached with, w the session built last; f clears it, F builds a new one.
 */
public class Presenter extends Target {
    public Node x;
    public Output y;
    public Object h;
    public StreamSpec i;
    public SessionBuilder w;

    public final void f() {
        w = null;
    }

    public SessionBuilder F(Scope config, StreamSpec spec) {
        return new SessionBuilder(spec.resolution);
    }

    /** The pipeline's processing node; a releases it. */
    public static final class Node {
        public boolean released;

        public void a() {
            released = true;
        }
    }

    /** The surface the pipeline hands the session; b closes it. */
    public static final class Output {
        public boolean closed;

        public void b() {
            closed = true;
        }
    }
}
