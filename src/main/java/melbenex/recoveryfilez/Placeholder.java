/*
 * Empty abstract class with no declared members, so it cannot be instantiated directly.
 */
package melbenex.recoveryfilez;

public abstract class Placeholder {
}
