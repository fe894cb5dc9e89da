/*
 * Receives events; onStart is optional and does nothing by default.
 */
package unnamed;

public interface StateHandler extends HandlerBase {

	default void onStart() { }

	void onEvent(HandlerEvent event);
}
