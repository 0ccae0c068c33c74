/*
 * List adapter that shows one storage row per file category. The DiffUtil callback treats rows
 * with the same type string as one item and redraws them when the items differ. createBinding
 * inflates a row, and bindItem fills it through bindStorageItem. That method maps the type to a
 * localized title and sets the icon, file count, formatted size and a progress bar coloured per
 * item.
 */
package melbenex.app.recoveryfilez.features.main.analyticsstorage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DiffUtil;

import adapter.BaseListAdapter;
import app.binding.VolumeStorageItemBinding;
import executors.AppExecutors;

import melbenex.recoverdeletedphotosvideo.irecovery.R;
import melbenex.recoveryfilez.ViewKtKt;

import kotlin.jvm.internal.Intrinsics;
import app.recovery.state.MimeTypeSize;
import media.files.FileUtils;

import org.jetbrains.annotations.NotNull;

public final class AnalyzeStorageAdapter extends BaseListAdapter<MimeTypeSize, VolumeStorageItemBinding> {
    /**
     * Used to resolve strings and colours while binding; held for the adapter's lifetime.
     */
    private final Context context;

    public AnalyzeStorageAdapter(@NotNull AppExecutors appExecutors, @NotNull Context context) {
        // Rows are the same item when they show the same type, and the same content when all
        // their values are equal, so new sizes redraw the rows.
        super(appExecutors, new DiffUtil.ItemCallback<MimeTypeSize>() {
            @Override
            public boolean areItemsTheSame(@NotNull MimeTypeSize oldItem, @NotNull MimeTypeSize newItem) {
                return isSameItem(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(@NotNull MimeTypeSize oldItem, @NotNull MimeTypeSize newItem) {
                return isSameContent(oldItem, newItem);
            }

            // Identity is the type string alone, compared with null-aware equality.
            public boolean isSameItem(@NotNull MimeTypeSize oldItem, @NotNull MimeTypeSize newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem.getType(), newItem.getType());
            }

            // Relies on MimeTypeSize.equals; whatever that compares decides whether a row rebinds.
            public boolean isSameContent(@NotNull MimeTypeSize oldItem, @NotNull MimeTypeSize newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }
        });
        Intrinsics.checkNotNullParameter(appExecutors, "appExecutors");
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Sets each bound view on every call, so a recycled row shows the new item's values rather
     * than its previous ones.
     */
    private final void bindStorageItem(VolumeStorageItemBinding binding, MimeTypeSize item) {
        binding.imgType.setImageResource(item.getIcon());
        TextView titleText = binding.titleText;
        String type = item.getType();
        String title;
        // Only the five known type strings get a title; any other type leaves the title blank.
        switch (type) {
            case "images":
                title = context.getString(R.string.all_photo);
                break;
            case "others":
                title = context.getString(R.string.all_other);
                break;
            case "videos":
                title = context.getString(R.string.all_video);
                break;
            case "audio":
                title = context.getString(R.string.all_audio);
                break;
            case "documents":
                title = context.getString(R.string.all_document);
                break;
            default:
                title = "";
                break;
        }
        titleText.setText(title);
        // The count is boxed to Long to fill the format argument of the string resource.
        binding.totalFileText.setText(context.getString(R.string.analyze_storage_label_file_count, Long.valueOf(item.getTotalFile())));
        AppCompatTextView totalFilesText = binding.totalFileText;
        Intrinsics.checkNotNullExpressionValue(totalFilesText, "tvTotalFile");
        // The flag is true only for the "others" row, so that row is the one whose count is set
        // invisible.
        ViewKtKt.setInvisibleIf(totalFilesText, Intrinsics.areEqual(item.getType(), "others"));
        binding.totalSizeText.setText((CharSequence)FileUtils.formatFileSize(item.getTotalSize()));
        // Bar progress is the item's percent of storage use; the indicator colour is a resource id
        // resolved through the context and passed as a one-element array.
        binding.pbPercent.setProgress(item.getPercentOnUsageStorage());
        binding.pbPercent.setIndicatorColor(new int[]{context.getColor(item.getColor())});
    }

    @NotNull
    @Override
    protected VolumeStorageItemBinding createBinding(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the list attaches the row view itself.
        VolumeStorageItemBinding binding = VolumeStorageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    protected void bindItem(@NotNull VolumeStorageItemBinding binding, @NotNull MimeTypeSize item) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        bindStorageItem(binding, item);
    }
}
