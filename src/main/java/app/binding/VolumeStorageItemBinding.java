/*
 * Binds one storage item row, rooted in a LinearLayoutCompat, holding a type icon, a
 * LinearProgressIndicator and three text labels. inflate builds item_volume_storage and hands the
 * root to bind, which looks up five ids in turn and throws a NullPointerException naming the first
 * missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import melbenex.recoverdeletedphotosvideo.irecovery.R;

public final class VolumeStorageItemBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    /**
     * Field names differ from their ids: imgType comes from img_item_type, pbPercent from
     * percent_file_of_memory, titleText from tv_title, totalFileText from tv_total_file and
     * totalSizeText from tv_total_size.
     */
    public final AppCompatImageView imgType;

    /**
     * A LinearProgressIndicator, so the view under percent_file_of_memory must be of that class or
     * bind fails with ClassCastException.
     */
    public final LinearProgressIndicator pbPercent;

    public final AppCompatTextView titleText;

    public final AppCompatTextView totalFileText;

    public final AppCompatTextView totalSizeText;

    private VolumeStorageItemBinding(LinearLayoutCompat rootView, AppCompatImageView imgType,
            LinearProgressIndicator pbPercent, AppCompatTextView titleText,
            AppCompatTextView totalFileText, AppCompatTextView totalSizeText) {
        this.rootView = rootView;
        this.imgType = imgType;
        this.pbPercent = pbPercent;
        this.titleText = titleText;
        this.totalFileText = totalFileText;
        this.totalSizeText = totalSizeText;
    }


    public static VolumeStorageItemBinding bind(View rootView) {
        int id = R.id.img_item_type;
        AppCompatImageView imgType = ViewBindings.findChildViewById(rootView, id);
        if (imgType != null) {
            id = R.id.percent_file_of_memory;
            LinearProgressIndicator pbPercent = ViewBindings.findChildViewById(rootView, id);
            if (pbPercent != null) {
                id = R.id.tv_title;
                AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = R.id.tv_total_file;
                    AppCompatTextView totalFileText = ViewBindings.findChildViewById(rootView, id);
                    if (totalFileText != null) {
                        id = R.id.tv_total_size;
                        AppCompatTextView totalSizeText = ViewBindings.findChildViewById(rootView, id);
                        if (totalSizeText != null) {
                            // All five views found; the root must be a LinearLayoutCompat for this
                            // cast to succeed.
                            return new VolumeStorageItemBinding((LinearLayoutCompat) rootView, imgType,
                                    pbPercent, titleText, totalFileText, totalSizeText);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    public static VolumeStorageItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The false flag keeps the inflater from attaching while still using parent for layout
        // params; attachment, if asked for, happens next.
        View root = inflater.inflate(R.layout.item_volume_storage, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
