/*
 * Two storage kinds, EXTERNAL and EMBEDDED, with ordinals 0 and 1.
 */
package unnamed;

public enum StorageKind {

    EXTERNAL(),

    EMBEDDED();
}
