/*
 * Abstract base that implements Loader and declares no members of its own.
 */
package unnamed;

abstract public class AbstractHandler implements Loader {
}
