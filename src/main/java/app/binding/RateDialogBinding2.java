/*
 * Gives typed access to the rating dialog layout, rooted in a LinearLayoutCompat, with two buttons
 * and a title. bind checks btn_good, btn_not_really and tv_rate_title in that order and throws a
 * NullPointerException naming the first that is absent.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import melbenex.recoverdeletedphotosvideo.irecovery.R;

public final class RateDialogBinding2 implements ViewBinding {
    private final LinearLayoutCompat rootView;

    public final MaterialButton btnGood;

    public final MaterialButton btnNotReally;

    /**
     * Filled from the tv_rate_title id, so the field name lacks the tv prefix the id carries.
     */
    public final AppCompatTextView rateTitle;

    private RateDialogBinding2(LinearLayoutCompat rootView, MaterialButton btnGood,
            MaterialButton btnNotReally, AppCompatTextView rateTitle) {
        this.rootView = rootView;
        this.btnGood = btnGood;
        this.btnNotReally = btnNotReally;
        this.rateTitle = rateTitle;
    }


    public static RateDialogBinding2 bind(View rootView) {
        int id = R.id.btn_good;
        MaterialButton btnGood = ViewBindings.findChildViewById(rootView, id);
        if (btnGood != null) {
            id = R.id.btn_not_really;
            MaterialButton btnNotReally = ViewBindings.findChildViewById(rootView, id);
            if (btnNotReally != null) {
                id = R.id.tv_rate_title;
                AppCompatTextView rateTitle = ViewBindings.findChildViewById(rootView, id);
                if (rateTitle != null) {
                    // The two MaterialButton arguments share a type, so swapping them would
                    // compile but bind each field to the other button; the root cast needs a
                    // LinearLayoutCompat.
                    return new RateDialogBinding2((LinearLayoutCompat) rootView, btnGood, btnNotReally,
                            rateTitle);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
