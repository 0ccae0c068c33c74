/*
 * Drives the album detail list, a RecyclerView adapter that turns ItemFile entries into header
 * rows, photo and video tiles, and other-file rows, each with its own view binding.
 * getItemViewType chooses the row kind, onCreateHolder inflates the matching binding, and bindItem
 * dispatches to a per-kind binder. Check state lives on the ItemFile objects themselves. The check
 * handlers flip it, redraw the icon, then notify the fragment through the listener setters.
 * selectedPaths ties thumbnail loading during bind to Glide clearing on recycle, and every attach
 * re-reads each holder's check state from the current list.
 */
package melbenex.app.recoveryfilez.features.main.recovery.albumdetail;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.binding.AlbumDetailHeaderBinding;
import app.binding.AlbumDetailVideoItemBinding;
import app.binding.RecoveryOtherFileItemBinding;
import app.binding.RecoveryPhotoItemBinding;

import adapter.BaseListAdapter;
import adapter.ItemHolder;

import melbenex.app.recoveryfilez.data.AlbumHeader;
import melbenex.app.recoveryfilez.data.ItemFile;
import melbenex.app.recoveryfilez.data.OtherFile;
import melbenex.app.recoveryfilez.data.PhotoFile;
import melbenex.app.recoveryfilez.data.PhotoType;
import melbenex.app.recoveryfilez.data.VideoFile;
import melbenex.app.recoveryfilez.data.VideoType;
import melbenex.recoverdeletedphotosvideo.irecovery.R;
import melbenex.recoveryfilez.ViewKtKt;

import media.files.FileUtils;
import media.files.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import executors.AppExecutors;

public final class AlbumDetailAdapter extends BaseListAdapter<ItemFile, ViewBinding> {
    public static final Companion COMPANION = new Companion(null);

    // Paths of bound items; thumbnails are loaded for these and cleared on recycle
    private List selectedPaths = (List) new ArrayList<String>();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

    }

    /**
     * Passes the executors and a diff callback to BaseListAdapter. Both of the callback's checks
     * compare field values, not object identity.
     */
    public AlbumDetailAdapter(AppExecutors appExecutors) {
        super(
                appExecutors,
                new DiffUtil.ItemCallback<ItemFile>() {
                    // Requires both path and check state to match, so the same path with a
                    // different check state counts as different.
                    public boolean samePathAndCheck(ItemFile oldItem, ItemFile newItem) {
                        return Intrinsics.areEqual(oldItem.getPathFile(), newItem.getPathFile())
                                && oldItem.isChecked() == newItem.isChecked();
                    }

                    // The same row when the stable ids that getItemId gives (from the path) match.
                    @Override
                    public boolean areItemsTheSame(ItemFile oldItem, ItemFile newItem) {
                        return oldItem.getAdapterItemId() == newItem.getAdapterItemId();
                    }

                    @Override
                    public boolean areContentsTheSame(ItemFile oldItem, ItemFile newItem) {
                        return samePathAndCheck(oldItem, newItem);
                    }
                }
        );
    }

    /**
     * Invoked only by header select taps, with the header item after its check state has flipped.
     */
    private Function1<? super ItemFile, Unit> onItemClickListener;
    public final void setOnItemClickListener(Function1<? super ItemFile, Unit> listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Invoked when the root of a photo, video or other-file row is tapped via
     * setOnSafeClickListener. Header rows never set a root click, so they never reach it.
     */
    private Function1<? super ItemFile, Unit> onLongClickListener;
    public final void setOnLongClickListener(Function1<? super ItemFile, Unit> listener) {
        this.onLongClickListener = listener;
    }

    // Bắt sự kiện kích hoạt vào check trên từng item trong rcv
    private Function1<? super ItemFile, Unit> onCheckChangedListener;
    /**
     * The listener receives the file item after setCheckState has already updated both its flag
     * and its icon.
     */
    public final void setOnCheckChangedListener(Function1<? super ItemFile, Unit> listener) {
        this.onCheckChangedListener = listener;
    }

    /**
     * Maps a check state to the round radio icon used on file rows; headers use a different
     * unchecked icon in bindHeader.
     */
    private final int checkIconRes(boolean checked) {
        return checked
                ? R.drawable.ic_all_radio_button_checked
                : R.drawable.ic_all_radio_button_unchecked;
    }

    /**
     * Looks up the item at the holder's layout position and redraws just its check icon, or the
     * whole header. Any exception from the lookup or the view update is swallowed, and the row
     * stays as it was.
     */
    public final void refreshCheckIcon(ItemHolder holder) {
        try {
            ViewBinding binding = holder.getBinding();
            if (binding instanceof RecoveryPhotoItemBinding) {
                ((RecoveryPhotoItemBinding) binding).imgCbPhoto.setImageResource(
                        checkIconRes(
                                ((ItemFile) getItem((int) holder.getLayoutPosition())).isChecked()
                        )
                );
            } else if (binding instanceof AlbumDetailVideoItemBinding) {
                ((AlbumDetailVideoItemBinding) binding).checkBox.setImageResource(
                        checkIconRes(
                                ((ItemFile) getItem((int) holder.getLayoutPosition())).isChecked()
                        )
                );
            } else if (binding instanceof RecoveryOtherFileItemBinding) {
                ((RecoveryOtherFileItemBinding) binding).imgCbOther.setImageResource(
                        checkIconRes(
                                ((ItemFile) getItem((int) holder.getLayoutPosition())).isChecked()
                        )
                );
            } else if (binding instanceof AlbumDetailHeaderBinding) {
                AlbumDetailHeaderBinding headerBinding = (AlbumDetailHeaderBinding) binding;
                ItemFile item = (ItemFile) getItem((int) holder.getLayoutPosition());
                bindHeader(headerBinding, item);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Does the same redraw as refreshCheckIcon but from a caller-supplied item, so it does not
     * rely on the holder's position matching the current list.
     */
    public final void updateItemCheck(ItemFile itemFile, ItemHolder holder) {
        try {
            ViewBinding binding = holder.getBinding();
            if (binding instanceof RecoveryPhotoItemBinding) {
                ((RecoveryPhotoItemBinding) binding).imgCbPhoto.setImageResource(
                        checkIconRes(itemFile.isChecked())
                );
            } else if (binding instanceof AlbumDetailVideoItemBinding) {
                ((AlbumDetailVideoItemBinding) binding).checkBox.setImageResource(
                        checkIconRes(itemFile.isChecked())
                );
            } else if (binding instanceof RecoveryOtherFileItemBinding) {
                ((RecoveryOtherFileItemBinding) binding).imgCbOther.setImageResource(
                        checkIconRes(itemFile.isChecked())
                );
            } else if (binding instanceof AlbumDetailHeaderBinding) {
                bindHeader((AlbumDetailHeaderBinding) binding, itemFile);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The label reads cancel while checked and select otherwise. The unchecked icon is the
     * black-stroke variant, not the one from checkIconRes.
     */
    public final void bindHeader(AlbumDetailHeaderBinding binding, ItemFile item) {
        binding.tvSelect.setText(
                item.isChecked()
                        ? R.string.all_cancel
                        : R.string.all_select
        );
        if (item.isChecked())
            binding.imgCb.setImageResource(R.drawable.ic_all_radio_button_checked);
        else
            binding.imgCb.setImageResource(R.drawable.ic_all_radio_button_stroke_black_unchecked);
    }

    @Override
    public long getItemId(int position) {
        // The id is read from the item at that position, not derived from the position number.
        return ((ItemFile) getCurrentList().get(position)).getAdapterItemId();
    }

    @Override
    public int getItemViewType(int position) {
        // AlbumHeader rows get view type 100, which onCreateHolder maps back to the header
        // binding. Any other row uses its file type's view type; for example, an item whose type
        // reports PhotoType.INSTANCE's value is inflated as a photo tile.
        return getCurrentList().get(position) instanceof AlbumHeader
                ? 100
                : ((ItemFile) getCurrentList().get(position)).getFileType().getViewType();
    }

    @Override
    public void bind(ViewBinding holder, ItemFile item) {
        bindItem(holder, item);
    }

    @Override
    protected ViewBinding createBinding(ViewGroup parent, int viewType) {
        ViewBinding binding;
        // Any view type that is not photo, video or 100 falls through to the other-file row
        // layout.
        if (viewType == PhotoType.INSTANCE.getViewType()) {
            binding = RecoveryPhotoItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false
            );
        } else if (viewType == VideoType.INSTANCE.getViewType()) {
            binding = AlbumDetailVideoItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false
            );
        } else if (viewType == 100) {
            binding = AlbumDetailHeaderBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false
            );
        } else {
            binding = RecoveryOtherFileItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false
            );
        }
        return binding;
    }

    @Override
    public void onViewAttachedToWindow(ItemHolder holder) {
        onHolderAttached(holder);
    }

    @Override
    public void onViewRecycled(ItemHolder holder) {
        onHolderRecycled(holder);
    }

    /**
     * Redraws the check icon on every attach, so a row reshown from cache without a rebind still
     * shows check changes made to its item meanwhile.
     */
    public void onHolderAttached(ItemHolder holder) {
        super.onViewAttachedToWindow(holder);
        refreshCheckIcon(holder);
    }

    public void onHolderRecycled(ItemHolder holder) {
        ViewBinding binding = holder.getBinding();
        if (binding instanceof RecoveryPhotoItemBinding) {

            AppCompatImageView photo = ((RecoveryPhotoItemBinding) binding).ivPhoto;
            if (photo != null) {

                // Removes one occurrence of the tagged path. If two holders bound the same path,
                // the list still holds it once after one of them recycles.
                selectedPaths.remove(photo.getTag());

                // Cancels any pending Glide load on this view, so a late result cannot land in the
                // reused tile.
                Glide.with(holder.getBinding().getRoot().getContext()).clear(photo);
            }

        } else if (binding instanceof AlbumDetailVideoItemBinding) {

            AppCompatImageView thumbnail = ((AlbumDetailVideoItemBinding) binding).thumbnail;
            if (thumbnail != null) {

                selectedPaths.remove(thumbnail.getTag());

                Glide.with(holder.getBinding().getRoot().getContext()).clear(thumbnail);
            }

        }
        super.onViewRecycled(holder);
    }

    @Override
    protected void bindItem(ViewBinding binding, ItemFile item) {

        // The path is added for every row kind, while onHolderRecycled removes paths only for
        // photo and video tiles.
        selectedPaths.add(item.getPathFile());

        if (binding instanceof RecoveryPhotoItemBinding) {
            // The cast to PhotoFile rests only on the binding type, so an item must always match
            // the view type it reported.
            bindPhotoFile(
                    (RecoveryPhotoItemBinding) binding,
                    (PhotoFile) item
            );
        } else if (binding instanceof AlbumDetailVideoItemBinding) {
            bindVideoFile(
                    (AlbumDetailVideoItemBinding) binding,
                    (VideoFile) item
            );
        } else if (binding instanceof RecoveryOtherFileItemBinding) {
            bindOtherFile(
                    (RecoveryOtherFileItemBinding) binding,
                    (OtherFile) item
            );
        } else if (binding instanceof AlbumDetailHeaderBinding) {

            AlbumDetailHeaderBinding headerBinding = (AlbumDetailHeaderBinding) binding;

            // The first header gets _12sdp above and _6sdp below; later headers get only the _6sdp
            // below, so only the top of the list has the extra space.
            int paddingTop = headerBinding.getRoot().getResources().getDimensionPixelOffset(R.dimen._12sdp);
            int paddingBottom = headerBinding.getRoot().getResources().getDimensionPixelOffset(R.dimen._6sdp);

            if (item.isFistItemInList())
                headerBinding.getRoot().setPadding(0, paddingTop, 0, paddingBottom);
            else
                headerBinding.getRoot().setPadding(0, 0, 0, paddingBottom);

            headerBinding.tvCategoryName.setText(item.getName());
            bindHeader(headerBinding, item);
            // This handler changes only the header item's own flag; no file rows are touched here.
            headerBinding.layoutSelect.setOnClickListener(view -> onHeaderCheckClick(item, this, binding, view));

        }
    }

    private final void bindPhotoFile(RecoveryPhotoItemBinding binding, PhotoFile item) {

        AppCompatImageView checkBox = binding.imgCbPhoto;
        // Draws the stored state. setCheckState also writes the value back to the item, which
        // leaves it unchanged here.
        setCheckState(item, checkBox, item.isChecked());

        // bindItem adds the path just before dispatching, so this holds on every bind through
        // bindItem. The tag records which path onHolderRecycled should remove.
        if (selectedPaths.contains(item.getPathFile())) {
            AppCompatImageView photo = binding.ivPhoto;
            Intrinsics.checkNotNull(photo);
            ImageLoader.loadImage(photo, item.getPathFile());
            binding.ivPhoto.setTag(item.getPathFile());
        }

        // A tap on the whole tile goes to onLongClickListener through onPhotoLongClick.
        ViewKtKt.setOnSafeClickListener(
                binding.getRoot(),
                () -> onPhotoLongClick(this, item)
        );

        // The checkbox has its own click listener, so a tap on it toggles the check instead of
        // firing the tile's listener.
        binding.imgCbPhoto.setOnClickListener(
                view -> onPhotoCheckboxClick(this, item, binding, view)
        );
    }

    private final void bindVideoFile(AlbumDetailVideoItemBinding binding, VideoFile item) {

        AppCompatImageView checkBox = binding.checkBox;
        setCheckState(item, checkBox, item.isChecked());

        // The duration is formatted by FileUtils from the item's stored value.
        binding.durationText.setText(FileUtils.formatDuration(item.getDuration()));

        // This mirrors the photo branch, but loads a video thumbnail and tags it for removal on
        // recycle.
        if (selectedPaths.contains(item.getPathFile())) {
            AppCompatImageView thumbnail = binding.thumbnail;
            Intrinsics.checkNotNull(thumbnail);
            ImageLoader.loadVideoThumbnail(thumbnail, item.getPathFile());
            binding.thumbnail.setTag(item.getPathFile());
        }

        ViewKtKt.setOnSafeClickListener(
                binding.getRoot(),
                () -> onVideoLongClick(this, item)
        );

        binding.checkBox.setOnClickListener(
                view -> onVideoCheckboxClick(this, item, binding, view)
        );
    }

    private final void bindOtherFile(RecoveryOtherFileItemBinding binding, OtherFile item) {

        AppCompatImageView checkBox = binding.imgCbOther;
        setCheckState(item, checkBox, item.isChecked());

        binding.tvName.setText(item.getName());
        binding.tvSize.setText(FileUtils.formatFileSize(item.getSizeFile()));

        // Other-file rows show a format icon from a resource id instead of a preview. They set no
        // tag, so onHolderRecycled does not clear this load.
        RequestBuilder<Drawable> requestBuilder = Glide.with(
                binding.getRoot().getContext()
        ).load(item.getFormatOfFile().getIconFormatResId());

        requestBuilder
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding.ivLogo);

        ViewKtKt.setOnSafeClickListener(
                binding.getRoot(),
                () -> onOtherLongClick(this, item)
        );

        binding.imgCbOther.setOnClickListener(
                view -> onOtherCheckboxClick(this, item, binding, view)
        );
    }

    // ---- Click helpers ----

    private static final void onHeaderCheckClick(ItemFile item, AlbumDetailAdapter adapter, ViewBinding binding, View view) {
        // Flips the flag first, then redraws, then notifies. For example, an unchecked header
        // becomes checked, its label switches to cancel, and the listener receives the item with
        // isChecked true.
        item.setChecked(!item.isChecked());
        adapter.bindHeader((AlbumDetailHeaderBinding) binding, item);
        Function1 listener = adapter.onItemClickListener;
        if (listener != null) {
            listener.invoke(item);
        }
    }

    private static final void onPhotoCheckboxClick(AlbumDetailAdapter adapter, PhotoFile item, RecoveryPhotoItemBinding binding, View view) {

        AppCompatImageView checkBox = binding.imgCbPhoto;

        // Passes the inverted state: an unchecked photo gets the checked icon and isChecked true
        // before onCheckChangedListener runs.
        adapter.setCheckState(item, checkBox, !item.isChecked());

        Function1 listener = adapter.onCheckChangedListener;
        if (listener != null) {
            listener.invoke(item);
        }
    }

    private static final Unit onPhotoLongClick(AlbumDetailAdapter adapter, PhotoFile it) {
        // Only forwards the item; with no listener set, the tap does nothing.
        Function1 listener = adapter.onLongClickListener;
        if (listener != null) {
            listener.invoke(it);
        }
        return Unit.INSTANCE;
    }


    /**
     * Same flow as the photo checkbox: invert, update icon and item, then notify
     * onCheckChangedListener.
     */
    private static final void onVideoCheckboxClick(AlbumDetailAdapter adapter, VideoFile item, AlbumDetailVideoItemBinding binding, View view) {
        AppCompatImageView checkBox = binding.checkBox;
        adapter.setCheckState(item, checkBox, !item.isChecked());
        Function1 listener = adapter.onCheckChangedListener;
        if (listener != null) {
            listener.invoke(item);
        }
    }

    private static final Unit onVideoLongClick(AlbumDetailAdapter adapter, VideoFile it) {
        Function1 listener = adapter.onLongClickListener;
        if (listener != null) {
            listener.invoke(it);
        }
        return Unit.INSTANCE;
    }


    /**
     * Same flow for other-file rows, using the imgCbOther view.
     */
    private static final void onOtherCheckboxClick(AlbumDetailAdapter adapter, OtherFile item, RecoveryOtherFileItemBinding binding, View view) {
        AppCompatImageView checkBox = binding.imgCbOther;
        adapter.setCheckState(item, checkBox, !item.isChecked());
        Function1 listener = adapter.onCheckChangedListener;
        if (listener != null) {
            listener.invoke(item);
        }
    }

    private static final Unit onOtherLongClick(AlbumDetailAdapter adapter, OtherFile it) {
        Function1 listener = adapter.onLongClickListener;
        if (listener != null) {
            listener.invoke(it);
        }
        return Unit.INSTANCE;
    }

    /**
     * Updates icon and model together. Callers pass the desired state, not a toggle, so passing
     * the current value only redraws.
     */
    private final void setCheckState(ItemFile item, AppCompatImageView checkView, boolean flag) {
        checkView.setImageResource(checkIconRes(flag));
        item.setChecked(flag);
    }
}
