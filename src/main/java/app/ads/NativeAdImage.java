/*
 * Abstract image holder exposing a nullable drawable, a nullable URI and a scale.
 */
package app.ads;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.Nullable;

public abstract class NativeAdImage {
    @Nullable
    public abstract Drawable getDrawable();

    @Nullable
    public abstract Uri getUri();

    public abstract double getScale();

    /**
     * Width and height report -1 unless a subclass overrides them.
     */
    public int getWidth() {
        return -1;
    }

    public int getHeight() {
        return -1;
    }
}
