/*
 * Declares init with an empty body, so each call to it changes nothing.
 */
package shortcuts;

public abstract class ShortcutSupport {
    public static void init() {
        // Intentionally empty.
    }
}
