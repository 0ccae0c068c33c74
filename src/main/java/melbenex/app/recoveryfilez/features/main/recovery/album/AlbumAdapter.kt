/*
 * Renders a RecyclerView list of album entries for recovered files, choosing one of three row
 * layouts by each entry's file type: photo, video or other files. The base adapter gets the
 * executors and a DiffUtil callback that compares entries. getItemViewType maps each entry to a
 * view type, createBinding inflates the matching binding, and bindItem sends each binding to one
 * of three bind helpers. Each helper shows either a title row with a formatted album count or a
 * content row previewing up to three photos, two videos or two other files. One click listener,
 * set through setOnItemClickListener, is shared by all rows and receives the bound entry.
 */
package melbenex.app.recoveryfilez.features.main.recovery.album

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import app.binding.AlbumOtherBinding
import app.binding.AlbumPhotoItemBinding
import app.binding.AlbumVideoItemBinding

import adapter.BaseListAdapter
import adapter.ItemHolder

import melbenex.app.recoveryfilez.data.AlbumChildViewType
import melbenex.app.recoveryfilez.data.AlbumFile
import melbenex.app.recoveryfilez.data.AlbumType
import melbenex.app.recoveryfilez.data.AllFile
import melbenex.app.recoveryfilez.data.OtherFile
import melbenex.app.recoveryfilez.data.OtherType
import melbenex.app.recoveryfilez.data.PhotoType
import melbenex.app.recoveryfilez.data.VideoFile
import melbenex.app.recoveryfilez.data.VideoType
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.hide
import melbenex.recoveryfilez.setInvisible
import melbenex.recoveryfilez.show

import media.files.FileUtils.formatDuration
import media.files.FileUtils.formatFileSize
import media.files.ImageLoader.loadImage
import media.files.ImageLoader.loadVideoThumbnail

import executors.AppExecutors

class AlbumAdapter(appExecutors: AppExecutors) : BaseListAdapter<AlbumFile, ViewBinding>(

    appExecutors, object : DiffUtil.ItemCallback<AlbumFile>() {
        /**
         * Decides identity without comparing names. Any old entry whose type is AllFile matches,
         * and a Title entry never matches. Otherwise entries match when the old one holds at least
         * as many files as the new one. Example: an old entry with 3 files against a new one with
         * 5 is not the same item, while 5 against 3 is.
         */
        override fun areItemsTheSame(oldItem: AlbumFile, newItem: AlbumFile): Boolean {
            return when {
                oldItem.fileType == AllFile -> true
                oldItem.childViewType == AlbumChildViewType.Title -> false
                oldItem.itemFiles.size >= newItem.itemFiles.size -> true
                else -> false
            }
        }

        /**
         * Contents are equal only when both the name and the itemFiles list compare equal, so a
         * change to either counts as a content change.
         */
        override fun areContentsTheSame(oldItem: AlbumFile, newItem: AlbumFile): Boolean {
            return oldItem.name == newItem.name && oldItem.itemFiles == newItem.itemFiles
        }
    }
) {

    // Nullable listener shared by every row and read only when a click happens, so replacing it
    // takes effect without rebinding.
    private var clickListener: ((AlbumFile) -> Unit)? = null

    // The entry's fileType supplies the view type, which createBinding maps back to a layout.
    override fun getItemViewType(position: Int): Int {
        return currentList[position].fileType.viewType
    }

    // The id depends on position as well as content. For OtherType entries it is the album type
    // order plus the position, so order 2 at position 5 gives 7. For all others it is the hash of
    // the name joined with the position, so "Camera" at position 3 hashes "Camera3".
    override fun getItemId(position: Int): Long {
        val albumFile = currentList[position]
        val id = if (albumFile.fileType == OtherType) {
            albumFile.albumType.order + position
        } else {
            (albumFile.name + position).hashCode()
        }
        return id.toLong()
    }

    // Any view type that is neither PhotoType's nor VideoType's falls through to the other-files
    // layout. Each binding is inflated without attaching to the parent, since the RecyclerView
    // attaches rows itself.
    override fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        val binding = when {
            viewType == PhotoType.viewType -> {
                AlbumPhotoItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            }

            viewType == VideoType.viewType -> {
                AlbumVideoItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            }

            else -> {
                AlbumOtherBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            }
        }
        return binding
    }

    // Dispatches on the binding's concrete class rather than on the item's type, so the layout
    // chosen in createBinding decides which helper runs. A binding of any other class is left
    // unbound.
    override fun bindItem(binding: ViewBinding, item: AlbumFile) {
        when (binding) {
            is AlbumPhotoItemBinding -> {
                bindPhotos(binding, item)
            }

            is AlbumVideoItemBinding -> {
                bindVideos(binding, item)
            }

            is AlbumOtherBinding -> {
                bindOtherFiles(binding, item)
            }

            else -> {}
        }
    }

    // After the base class handles the detach, clears any animation still running on the row as it
    // leaves the window.
    override fun onViewDetachedFromWindow(holder: ItemHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.itemView.clearAnimation()
    }

    // Passing null removes the listener, and rows already bound then do nothing on click because
    // they look the listener up when clicked.
    fun setOnItemClickListener(onClick: ((AlbumFile) -> Unit)?) {
        clickListener = onClick
    }

    // Title rows show only the album name and file count. Content rows hide the name and fill up
    // to three image slots from the first files in order. Every unused slot is set invisible in
    // each branch, so a recycled row does not keep images from a previous entry.
    private fun bindPhotos(binding: AlbumPhotoItemBinding, item: AlbumFile) {
        val itemFiles = item.itemFiles
        if (item.childViewType == AlbumChildViewType.Title) {
            binding.tvAlbumName.show()
            binding.layoutContent.hide()

            // AlbumType.All uses a format with only the count. Any other album type formats the
            // album name followed by the count, for example "Camera" with 12 files.
            if (item.albumType == AlbumType.All) {
                binding.tvAlbumName.text =
                    String.format(binding.tvAlbumName.context.getString(R.string.recovery_scan_album_photo_video_all), itemFiles.size)
            } else {
                binding.tvAlbumName.text =
                    String.format(binding.tvAlbumName.context.getString(R.string.recovery_scan_album_photo_video_other), item.name, itemFiles.size)
            }

        } else {
            binding.tvAlbumName.hide()
            binding.layoutContent.show()

            // Lists with more than three files still show only three; for example, 7 files fill
            // ivOne, ivTwo and ivThree from indexes 0 to 2.
            when (itemFiles.size) {
                0 -> {
                    binding.layoutPhotoOne.setInvisible()
                    binding.layoutPhotoTwo.setInvisible()
                    binding.layoutPhotoThree.setInvisible()
                }

                1 -> {
                    binding.layoutPhotoOne.show()
                    loadImage(binding.ivOne, itemFiles[0].pathFile)

                    binding.layoutPhotoTwo.setInvisible()
                    binding.layoutPhotoThree.setInvisible()
                }

                2 -> {
                    binding.layoutPhotoOne.show()
                    loadImage(binding.ivOne, itemFiles[0].pathFile)

                    binding.layoutPhotoTwo.show()
                    loadImage(binding.ivTwo, itemFiles[1].pathFile)

                    binding.layoutPhotoThree.setInvisible()
                }

                else -> {
                    binding.layoutPhotoOne.show()
                    loadImage(binding.ivOne, itemFiles[0].pathFile)

                    binding.layoutPhotoTwo.show()
                    loadImage(binding.ivTwo, itemFiles[1].pathFile)

                    binding.layoutPhotoThree.show()
                    loadImage(binding.ivThree, itemFiles[2].pathFile)
                }
            }
        }

        // The listener is attached on every bind, for title and content rows alike, and receives
        // the whole entry rather than a single file.
        binding.root.setOnClickListener {
            clickListener?.invoke(item)
        }
    }

    // Follows the same title/content split as bindPhotos but with two slots holding video
    // thumbnails and duration labels. Each shown file is cast to VideoFile to read its duration,
    // so video content rows need VideoFile items in itemFiles.
    private fun bindVideos(binding: AlbumVideoItemBinding, item: AlbumFile) {
        val itemFiles = item.itemFiles
        if (item.childViewType == AlbumChildViewType.Title) {
            binding.tvAlbumName.show()
            binding.layoutContent.hide()

            if (item.albumType == AlbumType.All) {
                binding.tvAlbumName.text =
                    String.format(binding.tvAlbumName.context.getString(R.string.recovery_scan_album_photo_video_all), itemFiles.size)
            } else {
                binding.tvAlbumName.text =
                    String.format(binding.tvAlbumName.context.getString(R.string.recovery_scan_album_photo_video_other), item.name, itemFiles.size)
            }
        } else {
            binding.tvAlbumName.hide()
            binding.layoutContent.show()

            // With one file the second slot is set invisible, and two or more files fill both
            // slots from indexes 0 and 1.
            when (itemFiles.size) {
                0 -> {
                    binding.layoutVideoOne.setInvisible()
                    binding.layoutVideoTwo.setInvisible()
                }

                1 -> {
                    binding.layoutVideoOne.show()
                    binding.layoutVideoTwo.setInvisible()

                    loadVideoThumbnail(binding.ivVideoOne, itemFiles[0].pathFile)

                    binding.tvDurationOne.text = formatDuration((itemFiles[0] as VideoFile).duration)
                }

                else -> {
                    binding.layoutVideoOne.show()
                    binding.layoutVideoTwo.show()

                    loadVideoThumbnail(binding.ivVideoOne, itemFiles[0].pathFile)
                    binding.tvDurationOne.text = formatDuration((itemFiles[0] as VideoFile).duration)

                    loadVideoThumbnail(binding.ivVideoTwo, itemFiles[1].pathFile)
                    binding.tvDurationTwo.text = formatDuration((itemFiles[1] as VideoFile).duration)
                }
            }
        }

        binding.root.setOnClickListener {
            clickListener?.invoke(item)
        }
    }

    // Title rows pick a count format by album type: Document, Audio and Apk each have their own
    // string, and every other type shares one. Content rows list up to two files, each with its
    // name, formatted size and format icon.
    private fun bindOtherFiles(binding: AlbumOtherBinding, item: AlbumFile) {
        val itemFiles = item.itemFiles
        if (item.childViewType == AlbumChildViewType.Title) {
            binding.tvAlbumName.show()
            binding.layoutOtherFileOne.hide()
            binding.layoutOtherFileTwo.hide()

            when (item.albumType) {
                AlbumType.Document -> {
                    binding.tvAlbumName.text =
                        String.format(binding.tvAlbumName.context.getString(R.string.recovery_scan_album_other_files_document), itemFiles.size)
                }

                AlbumType.Audio -> {
                    binding.tvAlbumName.text =
                        String.format(binding.tvAlbumName.context.getString(R.string.recovery_scan_album_other_files_audio), itemFiles.size)
                }

                AlbumType.Apk -> {
                    binding.tvAlbumName.text =
                        String.format(binding.tvAlbumName.context.getString(R.string.recovery_scan_album_other_files_apk), itemFiles.size)
                }

                else -> {
                    binding.tvAlbumName.text =
                        String.format(binding.tvAlbumName.context.getString(R.string.recovery_scan_album_other_files_other), itemFiles.size)
                }
            }
        } else {
            // Both file layouts are shown first, but the when branch below sets their final
            // visibility for each count.
            binding.tvAlbumName.hide()
            binding.layoutOtherFileOne.show()
            binding.layoutOtherFileTwo.show()

            when (itemFiles.size) {
                0 -> {
                    binding.layoutOtherFileOne.hide()
                    binding.layoutOtherFileTwo.hide()
                }

                1 -> {
                    binding.layoutOtherFileOne.show()
                    binding.layoutOtherFileTwo.hide()

                    binding.tvNameOne.text = itemFiles[0].name
                    binding.tvSizeOne.text = formatFileSize(itemFiles[0].sizeFile)

                    // The icon is a resource id taken from the OtherFile's format. Glide loads it
                    // with disk and memory caching turned off, so each bind loads it again. The
                    // cast requires every shown file to be an OtherFile.
                    Glide.with(binding.root.context)
                        .load((itemFiles[0] as OtherFile).formatOfFile.iconFormatResId).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(binding.ivLogoOne)
                }

                else -> {
                    binding.layoutOtherFileOne.show()
                    binding.layoutOtherFileTwo.show()

                    binding.tvNameOne.text = itemFiles[0].name
                    binding.tvSizeOne.text = formatFileSize(itemFiles[0].sizeFile)

                    Glide.with(binding.root.context)
                        .load((itemFiles[0] as OtherFile).formatOfFile.iconFormatResId).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(binding.ivLogoOne)

                    // Files beyond the second are not displayed here; the full count appears only
                    // on the title row.
                    binding.tvNameTwo.text = itemFiles[1].name
                    binding.tvSizeTwo.text = formatFileSize(itemFiles[1].sizeFile)

                    Glide.with(binding.root.context)
                        .load((itemFiles[1] as OtherFile).formatOfFile.iconFormatResId).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(binding.ivLogoTwo)
                }
            }
        }

        binding.root.setOnClickListener {
            clickListener?.invoke(item)
        }
    }
}
