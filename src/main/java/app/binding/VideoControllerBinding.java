/*
 * Binds the video controller layout, a ConstraintLayout holding two time labels, a media3
 * DefaultTimeBar, volume and play-pause icons and a LinearLayoutCompat. bind looks up six ids in
 * order and either returns a fully populated binding or throws a NullPointerException with the
 * resource name of the first id not found, so callers never see a null field.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import melbenex.recoverdeletedphotosvideo.irecovery.R;

public final class VideoControllerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Bound from the plain id duration; the neighbouring position label uses exo_position, so the
     * two text views follow different id patterns.
     */
    public final MaterialTextView duration;

    public final MaterialTextView exoPosition;

    /**
     * Typed as media3's DefaultTimeBar, so the view under exo_progress must be that class, or the
     * lookup's assignment throws ClassCastException.
     */
    public final DefaultTimeBar exoProgress;

    public final AppCompatImageView icVolume;

    public final AppCompatImageView imgPlayPause;

    public final LinearLayoutCompat llControllerTime;

    private VideoControllerBinding(ConstraintLayout rootView, MaterialTextView duration,
            MaterialTextView exoPosition, DefaultTimeBar exoProgress, AppCompatImageView icVolume,
            AppCompatImageView imgPlayPause, LinearLayoutCompat llControllerTime) {
        this.rootView = rootView;
        this.duration = duration;
        this.exoPosition = exoPosition;
        this.exoProgress = exoProgress;
        this.icVolume = icVolume;
        this.imgPlayPause = imgPlayPause;
        this.llControllerTime = llControllerTime;
    }


    public static VideoControllerBinding bind(View rootView) {
        // id is reassigned before each lookup so the failure message below always names the view
        // that was not found.
        int id = R.id.duration;
        MaterialTextView duration = ViewBindings.findChildViewById(rootView, id);
        if (duration != null) {
            id = R.id.exo_position;
            MaterialTextView exoPosition = ViewBindings.findChildViewById(rootView, id);
            if (exoPosition != null) {
                id = R.id.exo_progress;
                DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
                if (exoProgress != null) {
                    id = R.id.ic_volume;
                    AppCompatImageView icVolume = ViewBindings.findChildViewById(rootView, id);
                    if (icVolume != null) {
                        id = R.id.img_play_pause;
                        AppCompatImageView imgPlayPause = ViewBindings.findChildViewById(rootView, id);
                        if (imgPlayPause != null) {
                            id = R.id.ll_controller_time;
                            LinearLayoutCompat llControllerTime = ViewBindings.findChildViewById(rootView, id);
                            if (llControllerTime != null) {
                                // Six non-null views reach here; the root cast assumes a
                                // ConstraintLayout and throws ClassCastException otherwise.
                                return new VideoControllerBinding((ConstraintLayout) rootView,
                                        duration, exoPosition, exoProgress, icVolume, imgPlayPause,
                                        llControllerTime);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form of the failing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
