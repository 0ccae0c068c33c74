/*
 * Shows recovered files in a list, choosing one of three item layouts (photo, video, other) from
 * each item's file type. Binding fills the row and wires two callbacks: tapping the card reports
 * the item to the click listener, and tapping the check icon flips the item's checked flag,
 * redraws the icon and reports the item to the selection listener. The checked flag lives on the
 * item objects, so the icon is re-synced when a row is attached, and Glide loads are cleared when
 * a row is recycled.
 */
package melbenex.app.recoveryfilez.features.main.recovery.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.card.MaterialCardView;

import adapter.BaseListAdapter;
import adapter.ItemHolder;

import app.binding.OtherFileItemBinding;
import app.binding.PhotoItemBinding;
import app.binding.VideoItemBinding;

import executors.AppExecutors;

import melbenex.app.recoveryfilez.data.ItemFile;
import melbenex.app.recoveryfilez.data.OtherFile;
import melbenex.app.recoveryfilez.data.PhotoFile;
import melbenex.app.recoveryfilez.data.PhotoType;
import melbenex.app.recoveryfilez.data.VideoFile;
import melbenex.app.recoveryfilez.data.VideoType;
import melbenex.recoverdeletedphotosvideo.irecovery.R;
import melbenex.recoveryfilez.ViewKtKt;
import melbenex.recoveryfilez.customviews.RectangleCardView;
import melbenex.recoveryfilez.customviews.SquareCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import media.files.FileUtils;
import media.files.ImageLoader;

/**
 * Items are ItemFile subtypes; the binding type chosen in createBinding must match the item
 * subtype cast in bindItem.
 */
public final class FileListAdapter extends BaseListAdapter<ItemFile, ViewBinding> {
    /**
     * Receives the tapped item; null means taps on the card do nothing.
     */
    private Function1 onItemClickListener;
    /**
     * Receives the item right after its checked flag was flipped; null means no one is told.
     */
    private Function1 onSelectionChangedListener;

    /**
     * Because neither callback looks at the checked flag, flipping it on the same item is not seen
     * as a change and does not trigger a rebind.
     */
    public FileListAdapter(AppExecutors appExecutors) {
        // Both checks match items by equal file path only.
        super(appExecutors, new DiffUtil.ItemCallback<ItemFile>() {
            @Override
            public boolean areContentsTheSame(ItemFile oldItem, ItemFile newItem) {
                return Intrinsics.areEqual(oldItem.getPathFile(), newItem.getPathFile());
            }

            @Override
            public boolean areItemsTheSame(ItemFile oldItem, ItemFile newItem) {
                return Intrinsics.areEqual(oldItem.getPathFile(), newItem.getPathFile());
            }
        });
        Intrinsics.checkNotNullParameter(appExecutors, "appExecutors");
    }

    /**
     * Keeps the icon and the item's flag in step; during bind it rewrites the current flag, and on
     * a tap it writes the flipped one.
     */
    private final void setCheckState(ItemFile itemFile, AppCompatImageView imgView, boolean isChecked) {
        imgView.setImageResource(checkIconRes(isChecked));
        itemFile.setChecked(isChecked);
    }

    private final int checkIconRes(boolean checked) {
        return checked ? R.drawable.ic_all_radio_button_checked : R.drawable.ic_all_radio_button_unchecked;
    }

    /**
     * Other files show name, formatted size and a format icon loaded with no disk or memory cache.
     */
    private final void bindOtherFile(OtherFileItemBinding binding, final OtherFile item) {
        final FileListAdapter fileListAdapter = this;
        AppCompatImageView imgCbOther = binding.checkBox;
        Intrinsics.checkNotNullExpressionValue(imgCbOther, "imgCbOther");
        setCheckState(item, imgCbOther, item.isChecked());
        binding.nameText.setText(item.getName());
        binding.sizeText.setText(FileUtils.formatFileSize(item.getSizeFile()));
        Glide.with(binding.getRoot().getContext()).load(item.getFormatOfFile().getIconFormatResId()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(binding.logo);
        MaterialCardView root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // Card taps go through the safe-click helper, while the check icon below uses a plain
        // listener.
        ViewKtKt.setOnSafeClickListener(root, () -> {
            Function1 it = fileListAdapter.onItemClickListener;
            if (it != null) {
                it.invoke(item);
            }
            return Unit.INSTANCE;
        });
        binding.checkBox.setOnClickListener(view -> {
            AppCompatImageView imgCbOther2 = binding.checkBox;
            Intrinsics.checkNotNullExpressionValue(imgCbOther2, "imgCbOther");
            // Flips the flag, e.g. unchecked becomes checked and the icon switches to the checked
            // drawable, before the selection listener runs.
            fileListAdapter.setCheckState(item, imgCbOther2, !item.isChecked());
            Function1 it = fileListAdapter.onSelectionChangedListener;
            if (it != null) {
                it.invoke(item);
            }
        });
    }

    /**
     * Photo rows load a thumbnail from the file path; the card and check icon follow the same
     * pattern as other files.
     */
    private final void bindPhotoFile(PhotoItemBinding binding, final PhotoFile item) {
        final FileListAdapter fileListAdapter = this;
        AppCompatImageView imgCbPhoto = binding.checkBox;
        Intrinsics.checkNotNullExpressionValue(imgCbPhoto, "imgCbPhoto");
        setCheckState(item, imgCbPhoto, item.isChecked());
        AppCompatImageView photoThumbnail = binding.photoThumbnail;
        Intrinsics.checkNotNull(photoThumbnail);
        ImageLoader.loadImage(photoThumbnail, item.getPathFile());
        SquareCardView root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ViewKtKt.setOnSafeClickListener(root, () -> {
            Function1 it = fileListAdapter.onItemClickListener;
            if (it != null) {
                it.invoke(item);
            }
            return Unit.INSTANCE;
        });
        binding.checkBox.setOnClickListener(view -> {
            AppCompatImageView imgCbPhoto2 = binding.checkBox;
            Intrinsics.checkNotNullExpressionValue(imgCbPhoto2, "imgCbPhoto");
            fileListAdapter.setCheckState(item, imgCbPhoto2, !item.isChecked());
            Function1 it = fileListAdapter.onSelectionChangedListener;
            if (it != null) {
                it.invoke(item);
            }
        });
    }

    /**
     * Video rows show a formatted duration and a thumbnail from the video path.
     */
    private final void bindVideoFile(VideoItemBinding binding, final VideoFile item) {
        final FileListAdapter fileListAdapter = this;
        AppCompatImageView imgCbVideo = binding.checkBox;
        Intrinsics.checkNotNullExpressionValue(imgCbVideo, "imgCbVideo");
        setCheckState(item, imgCbVideo, item.isChecked());
        binding.durationText.setText(FileUtils.formatDuration(item.getDuration()));
        AppCompatImageView thumbnail = binding.thumbnail;
        Intrinsics.checkNotNull(thumbnail);
        ImageLoader.loadVideoThumbnail(thumbnail, item.getPathFile());
        RectangleCardView root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ViewKtKt.setOnSafeClickListener(root, () -> {
            Function1 it = fileListAdapter.onItemClickListener;
            if (it != null) {
                it.invoke(item);
            }
            return Unit.INSTANCE;
        });
        binding.checkBox.setOnClickListener(view -> {
            AppCompatImageView imgCbVideo2 = binding.checkBox;
            Intrinsics.checkNotNullExpressionValue(imgCbVideo2, "imgCbVideo");
            fileListAdapter.setCheckState(item, imgCbVideo2, !item.isChecked());
            Function1 it = fileListAdapter.onSelectionChangedListener;
            if (it != null) {
                it.invoke(item);
            }
        });
    }

    @Override
    public void bind(ViewBinding binding, ItemFile item) {
        // The cast is a no-op; the work is done in bindItem.
        bindItem(binding, (ItemFile) item);
    }

    protected void bindItem(ViewBinding binding, ItemFile item) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        // Dispatch follows the binding type, and the item is cast to the matching subtype; an item
        // of another subtype would make the cast throw.
        if (binding instanceof PhotoItemBinding) {
            bindPhotoFile((PhotoItemBinding) binding, (PhotoFile) item);
        } else if (binding instanceof VideoItemBinding) {
            bindVideoFile((VideoItemBinding) binding, (VideoFile) item);
        } else if (binding instanceof OtherFileItemBinding) {
            bindOtherFile((OtherFileItemBinding) binding, (OtherFile) item);
        }
    }

    @Override
    public int getItemViewType(int i) {
        // Row view type comes from the item's file type, and createBinding compares it against the
        // photo and video types.
        return ((ItemFile) getCurrentList().get(i)).getFileType().getViewType();
    }

    @Override
    public long getItemId(int i) {
        // Each item supplies its own adapter id, which RecyclerView uses when stable ids are
        // turned on.
        return ((ItemFile) getCurrentList().get(i)).getAdapterItemId();
    }

    @Override
    protected ViewBinding createBinding(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // A view type equal to the photo type's gets the photo layout, and one equal to the video
        // type's gets the video layout.
        if (viewType == PhotoType.INSTANCE.getViewType()) {
            PhotoItemBinding inflate = PhotoItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
            return inflate;
        }
        if (viewType == VideoType.INSTANCE.getViewType()) {
            VideoItemBinding inflate2 = VideoItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(...)");
            return inflate2;
        }
        // Any other view type falls through to the other-file layout.
        OtherFileItemBinding inflate3 = OtherFileItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate3, "inflate(...)");
        return inflate3;
    }

    @Override
    public void onViewAttachedToWindow(ItemHolder holder) {
        attachHolder((ItemHolder) holder);
    }

    public void attachHolder(ItemHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewAttachedToWindow(holder);
        // Runs after the base attach step so the icon matches any flag change made since the row
        // was last bound.
        refreshCheckIcon(holder);
    }

    @Override
    public void onViewRecycled(ItemHolder holder) {
        detachHolder((ItemHolder) holder);
    }

    /**
     * Glide requests are cleared so a reused view shows no old thumbnail, then the base recycle
     * step runs.
     */
    public void detachHolder(ItemHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ViewBinding binding = holder.getBinding();
        if (binding instanceof PhotoItemBinding) {
            PhotoItemBinding photoItemBinding = (PhotoItemBinding) binding;
            // The null checks cover bindings whose thumbnail view is absent; only photo and video
            // rows have Glide loads to clear.
            if (photoItemBinding.photoThumbnail != null) {
                Glide.with(holder.getBinding().getRoot().getContext()).clear(photoItemBinding.photoThumbnail);
            }
        } else if (binding instanceof VideoItemBinding) {
            VideoItemBinding videoItemBinding = (VideoItemBinding) binding;
            if (videoItemBinding.thumbnail != null) {
                Glide.with(holder.getBinding().getRoot().getContext()).clear(videoItemBinding.thumbnail);
            }
        }
        super.onViewRecycled(holder);
    }

    /**
     * Replaces any earlier listener; rows bound earlier read the field when tapped, so they use
     * the new one.
     */
    public final void setOnItemClickListener(Function1 function1) {
        this.onItemClickListener = function1;
    }

    /**
     * Same as the click listener: read at tap time, so a later set also reaches rows already
     * bound.
     */
    public final void setOnSelectionChangedListener(Function1 function1) {
        this.onSelectionChangedListener = function1;
    }

    /**
     * Cập nhật icon theo trạng thái isChecked của item tại holder.
     */
    public final void refreshCheckIcon(ItemHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Any exception, such as a layout position of -1 or one past the list end, is swallowed
        // and the icon is left as it was.
        try {
            ViewBinding binding = holder.getBinding();
            if (binding instanceof PhotoItemBinding) {
                PhotoItemBinding photoItemBinding = (PhotoItemBinding) binding;
                ItemFile photoFile = (ItemFile) getItem(holder.getLayoutPosition());
                photoItemBinding.checkBox.setImageResource(checkIconRes(photoFile.isChecked()));
            } else if (binding instanceof VideoItemBinding) {
                VideoItemBinding videoItemBinding = (VideoItemBinding) binding;
                ItemFile videoFile = (ItemFile) getItem(holder.getLayoutPosition());
                videoItemBinding.checkBox.setImageResource(checkIconRes(videoFile.isChecked()));
            } else if (binding instanceof OtherFileItemBinding) {
                OtherFileItemBinding otherFileItemBinding = (OtherFileItemBinding) binding;
                ItemFile otherFile = (ItemFile) getItem(holder.getLayoutPosition());
                otherFileItemBinding.checkBox.setImageResource(checkIconRes(otherFile.isChecked()));
            }
        } catch (Exception unused) {
        }
    }
}
