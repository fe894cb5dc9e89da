package unnamed;

/** Stands in for kotlinx.coroutines' internal completion handler: told the cause a job ended with. */
public interface ThrowableHandler {
    void invoke(Throwable cause);
}
