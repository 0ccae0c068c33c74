package media.files;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.h_2;

import melbenex.recoverdeletedphotosvideo.irecovery.R;

import l3.k_2;

import ra.i_2;

public abstract class ImageLoader {

    /**
     * Loads pathFile into this view through Glide. The photo placeholder is passed to two separate
     * builder steps, so changing the artwork means updating both.
     */
    public static final void loadImage(AppCompatImageView appCompatImageView, String str) {
        i_2.f(appCompatImageView, "<this>");
        i_2.f(str, "pathFile");
        ((h_2) ((h_2) ((h_2) ((h_2) ((h_2) com.bumptech.glide.b_2.t(appCompatImageView.getContext()).u(str).e0(R.drawable.ic_photo_placeholder)).k(R.drawable.ic_photo_placeholder)).n0(true)).c()).i(com.bumptech.glide.load.engine.h_2.d)).O0(k_2.j()).G0(appCompatImageView);
    }

    /**
     * This is the same chain as loadImage except for the video placeholder drawable. Keep the two
     * chains in step.
     */
    public static final void loadVideoThumbnail(AppCompatImageView appCompatImageView, String str) {
        i_2.f(appCompatImageView, "<this>");
        i_2.f(str, "pathFile");
        ((h_2) ((h_2) ((h_2) ((h_2) ((h_2) com.bumptech.glide.b_2.t(appCompatImageView.getContext()).u(str).e0(R.drawable.ic_video_placeholder)).k(R.drawable.ic_video_placeholder)).n0(true)).c()).i(com.bumptech.glide.load.engine.h_2.d)).O0(k_2.j()).G0(appCompatImageView);
    }
}
