package unnamed;

/** Stands in for kotlinx.coroutines' CoroutineScope as DefaultValueFactory names it (PluginScope). */
public interface PluginScope extends kotlinx.coroutines.CoroutineScope {
}
