/*
 * Declares an empty abstract class with no members, fields or behaviour of its own.
 */
package melbenex.app.recoveryfilez.dialog;

public abstract class DialogPlaceholder {
}
