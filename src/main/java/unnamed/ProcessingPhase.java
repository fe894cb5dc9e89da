/*
 * Three phases declared Initial, Main, Final, so their ordinals run 0 to 2.
 */
package unnamed;

public enum ProcessingPhase {
    Initial, Main, Final
}
