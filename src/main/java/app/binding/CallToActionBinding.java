/*
 * Gives typed access to the call-to-action card layout: inflate builds
 * layout_call_to_action_button and passes its root to bind, which finds the rewarded-ad row and
 * the restore label below that root and keeps them in final fields. If either child is absent,
 * bind throws a NullPointerException naming the first missing id instead of returning a partly
 * filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import melbenex.recoverdeletedphotosvideo.irecovery.R;

public final class CallToActionBinding implements ViewBinding {
    private final MaterialCardView rootView;

    public final LinearLayoutCompat layoutAdRewarded;

    public final MaterialTextView tvRestore;

    private CallToActionBinding(MaterialCardView rootView, LinearLayoutCompat layoutAdRewarded,
            MaterialTextView tvRestore) {
        this.rootView = rootView;
        this.layoutAdRewarded = layoutAdRewarded;
        this.tvRestore = tvRestore;
    }


    public static CallToActionBinding bind(View rootView) {
        int id = R.id.layout_ad_rewarded;
        // Looked up first, so when both children are missing the error names layout_ad_rewarded.
        LinearLayoutCompat layoutAdRewarded = ViewBindings.findChildViewById(rootView, id);
        if (layoutAdRewarded != null) {
            id = R.id.tv_restore;
            MaterialTextView tvRestore = ViewBindings.findChildViewById(rootView, id);
            if (tvRestore != null) {
                return new CallToActionBinding((MaterialCardView) rootView, layoutAdRewarded, tvRestore);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    public static CallToActionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false still lets parent supply layout params; attaching
        // happens below, and a true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_call_to_action_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
