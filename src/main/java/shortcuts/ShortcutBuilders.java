/*
 * Creates a ShortcutInfo.Builder for a context and shortcut id; the caller fills it in and builds
 * it.
 */
package shortcuts;

import android.content.Context;
import android.content.pm.ShortcutInfo;

public abstract class ShortcutBuilders {
    public static ShortcutInfo.Builder newBuilder(Context context, String shortcutId) {
        return new ShortcutInfo.Builder(context, shortcutId);
    }
}
