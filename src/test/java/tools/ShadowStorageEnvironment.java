package tools;

import android.os.Environment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Robolectric's user environment has no external directories, so the framework's no-argument
 * Environment.isExternalStorageManager() fails on its first one; this answers it for the primary
 * external storage, through the framework's own check (app-ops MANAGE_EXTERNAL_STORAGE).
 */
@Implements(Environment.class)
public class ShadowStorageEnvironment extends ShadowEnvironment {
    @Implementation
    protected static boolean isExternalStorageManager() {
        return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
    }
}
