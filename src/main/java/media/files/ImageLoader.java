/*
 * Loads an image or video file path into an image view through Glide; the two methods differ only
 * in the placeholder drawable shown while loading and on failure.
 */
package media.files;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import melbenex.recoverdeletedphotosvideo.irecovery.R;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import kotlin.jvm.internal.Intrinsics;

public abstract class ImageLoader {

    public static final void loadImage(AppCompatImageView appCompatImageView, String str) {
        Intrinsics.checkNotNullParameter(appCompatImageView, "<this>");
        Intrinsics.checkNotNullParameter(str, "pathFile");
        // The result is kept out of the memory cache, but its transformed, center-cropped resource
        // is cached on disk, so repeat loads read from disk; the crossfade animates the swap from
        // the placeholder.
        Glide.with(appCompatImageView.getContext()).load(str).placeholder(R.drawable.ic_photo_placeholder).error(R.drawable.ic_photo_placeholder).skipMemoryCache(true).centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).transition(DrawableTransitionOptions.withCrossFade()).into(appCompatImageView);
    }

    public static final void loadVideoThumbnail(AppCompatImageView appCompatImageView, String str) {
        Intrinsics.checkNotNullParameter(appCompatImageView, "<this>");
        Intrinsics.checkNotNullParameter(str, "pathFile");
        Glide.with(appCompatImageView.getContext()).load(str).placeholder(R.drawable.ic_video_placeholder).error(R.drawable.ic_video_placeholder).skipMemoryCache(true).centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).transition(DrawableTransitionOptions.withCrossFade()).into(appCompatImageView);
    }
}
