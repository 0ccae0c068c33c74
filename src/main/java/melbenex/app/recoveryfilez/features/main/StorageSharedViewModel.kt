/*
 * Scans device storage for files that can be recovered, sorts each one into photos, videos or
 * other files, groups them into albums, and publishes progress and results through state flows. It
 * also scans the two recovery folders for files already restored, starts restore and delete work,
 * and sums storage use per media type from MediaStore. Parallel IO coroutines write to the shared
 * result lists and atomic counters, and every write happens under scanMutex. Progress is processed
 * files divided by totalFileCount, so the count from calculateAllFolder (through countFilesIn) has
 * to finish before scanRecoveryFiles runs. Helper classes in this package reach the private scan
 * steps through the call* and accessor members at the end.
 */
package melbenex.app.recoveryfilez.features.main

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.format.DateFormat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import melbenex.app.recoveryfilez.data.AlbumFile
import melbenex.app.recoveryfilez.data.AlbumType
import melbenex.app.recoveryfilez.data.AllFile
import melbenex.app.recoveryfilez.data.FileType
import melbenex.app.recoveryfilez.data.FormatOfFile
import melbenex.app.recoveryfilez.data.ItemFile
import melbenex.app.recoveryfilez.data.OtherFile
import melbenex.app.recoveryfilez.data.OtherType
import melbenex.app.recoveryfilez.data.PhotoFile
import melbenex.app.recoveryfilez.data.PhotoType
import melbenex.app.recoveryfilez.data.VideoFile
import melbenex.app.recoveryfilez.data.VideoType
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.AnalyticsLogger
import melbenex.recoveryfilez.AppPreferences
import melbenex.recoveryfilez.appLanguageTag
import melbenex.recoveryfilez.CursorUtilsKt.getLongColumn
import melbenex.recoveryfilez.CursorUtilsKt.getStringColumn
import melbenex.recoveryfilez.queryForEach
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import media.files.FileUtils.getExternalStorageVolumes
import media.files.FileTypes.getMediaMetadata
import media.files.FileTypes.hasNoExtension
import media.files.FileTypes.isApk
import media.files.FileTypes.isAudio
import media.files.FileTypes.isCacheFile
import media.files.FileTypes.isDocument
import media.files.FileTypes.isHiddenPath
import media.files.FileTypes.isIgnoredFile
import media.files.FileTypes.isImage
import media.files.FileTypes.isImageFile
import media.files.FileTypes.isVideo
import media.files.FileTypes.listFiles
import app.recovery.state.AlbumScanState
import app.recovery.state.DataResult
import app.recovery.state.RecoveryState
import app.recovery.state.MimeTypeSize
import app.recovery.state.ScanState
import app.recovery.state.VideoInfo
import app.recovery.state.VolumeStorage
import services.RemoteConfigRepository
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject

/**
 * The injected repository is exposed only through getRemoteConfigRepository. The analytics logger
 * is public, so helpers can log through the ViewModel.
 */
@HiltViewModel
class StorageSharedViewModel @Inject constructor(
    private val remoteConfigRepository: RemoteConfigRepository,
    val analyticsManager: AnalyticsLogger,
    private val appPreferences: AppPreferences,
    app: Application
) : AndroidViewModel(app) {
    /**
     * Uses the application context, not an activity, so scans that outlive a screen still hold a
     * valid context. It is resolved on first use.
     */
    private val context by lazy { getApplication<Application>().applicationContext }

    /**
     * Stays null until the first getPrimaryVolumeStorageStats call finishes.
     */
    private val _primaryVolumeStorage = MutableStateFlow<VolumeStorage?>(null)
    val primaryVolumeStorage = _primaryVolumeStorage

    /**
     * The stats are computed on the Default dispatcher and then assigned back on viewModelScope's
     * dispatcher, so the flow is only written from one thread.
     */
    fun getPrimaryVolumeStorageStats() {
        viewModelScope.launch {
            val volumeStorage = withContext(Dispatchers.Default) {
                getPrimaryVolumeStorageStatsScan()
            }
            _primaryVolumeStorage.value = volumeStorage
        }
    }

    /**
     * Both scan states start at ScanNone. calculateAllFolder only starts while the recovery states
     * are still none.
     */
    private val _restoredItemsState = MutableStateFlow<ScanState>(ScanState.ScanNone)
    val restoredItemsState = _restoredItemsState
    private val _recoveryItemsState = MutableStateFlow<ScanState>(ScanState.ScanNone)
    val recoveryItemsState = _recoveryItemsState


    private val _recoveryAlbumsState = MutableStateFlow<AlbumScanState>(AlbumScanState.None)
    val recoveryAlbumsState = _recoveryAlbumsState

    /**
     * These flows have no replay, so a collector only receives values emitted after it subscribes.
     */
    private val _recoveryScanProgress = MutableSharedFlow<DataResult<List<ItemFile>>>()
    val recoveryScanProgress = _recoveryScanProgress
    private val _restoredScanProgress = MutableSharedFlow<DataResult<List<ItemFile>>>()
    val restoreScanProgress = _restoredScanProgress

    private val _recoveryScanEvents = MutableSharedFlow<RecoveryState>()
    val recoveryScanEvents = _recoveryScanEvents
    private val _restoreScanEvents = MutableSharedFlow<RecoveryState>()
    val restoreScanEvents = _restoreScanEvents

    /**
     * Serialises every notify call from the parallel IO scans, and the final sort and publish, so
     * the shared lists are never changed concurrently.
     */
    private val scanMutex = Mutex()

    /**
     * These are var because calculateAllFolder swaps in fresh AtomicLong instances rather than
     * resetting them. scanRecoveryFiles resets only the processed count.
     */
    private var totalFileCount = AtomicLong(0)
    private var processedFileCount = AtomicLong(0)
    /**
     * Accumulated recovery results. scanRecoveryFiles clears both lists before each scan, and
     * addRecoveredFile fills them.
     */
    private var files: MutableList<ItemFile> = arrayListOf()
    private var albums: MutableList<AlbumFile> = arrayListOf()

    private var restoredTotalFileCount = AtomicLong(0)
    private var restoredProcessedFileCount = AtomicLong(0)
    /**
     * Cleared by restoreFile and by a forced or first scanRestoredFiles. A non-empty list makes an
     * unforced scanRestoredFiles return early.
     */
    private var restoredFiles: MutableList<ItemFile> = arrayListOf()

    /**
     * Counts only regular files and recurses into every directory the scan visits, skipping
     * excluded cache directories, to give the total that progress is measured against.
     */
    private fun countFilesRecursively(folders: List<File>) {
        folders.forEach { file ->
            val path = file.path
            if (file.isDirectory) {
                // Uses the same exclusion test as scanRecoveryFileOfDirectory, so the counted
                // total and the files actually visited stay aligned.
                if (!isExcludedDirectory(file)) countFilesRecursively(listFiles(path))
            } else {
                totalFileCount.incrementAndGet()
            }
        }
    }

    /**
     * Paths outside primary storage get "". Under Android/media, the second path segment becomes
     * the album: "com.example/Media/a.jpg" gives "Media". Under another standard directory, the
     * first subfolder is used ("Camera/a.jpg" under DCIM gives "Camera"). A file lying directly in
     * that directory takes the directory's own name, so a file at DCIM/a.jpg gives "DCIM".
     * Elsewhere, the top-level folder name is used. A file at the storage root gets "", because
     * prefixPath is empty there. The \w+ groups only match word characters; when nothing matches,
     * replace leaves the text unchanged.
     */
    private fun resolveAlbumName(file: File): String {
        var albumName = ""
        val path =file.absolutePath
        if (!path.startsWith(primaryExternalStoragePath)) return ""

        // rootDirectories is searched in order, and the first directory whose path prefixes the
        // file wins. Android/ is listed first, so Android/media files land here.
        val prefixPath = rootDirectories.firstOrNull { file.absolutePath.startsWith(it) }.orEmpty()

        if (prefixPath.isNotBlank()) {
            val dirPath = if (file.absolutePath.startsWith(mediaDirPath)) {
                file.absolutePath.substringAfter(mediaDirPath)
                    .replace(Regex(".+?/(\\w+)/.*"), "$1")
            } else {
                val lastSuffix = file.absolutePath.substringAfter(prefixPath)
                if (lastSuffix.contains("/")) lastSuffix.replace(Regex("(\\w+)/.*"), "$1")
                else prefixPath.replace(Regex(".+/(.*)/"), "$1")
            }
            albumName = dirPath

        } else albumName = file.absolutePath.substringAfter(primaryExternalStoragePath).let { suffix ->
            if (suffix.contains("/")) suffix.replace(Regex("(\\w+)/.*"), "$1") else prefixPath.replace(Regex(".+/(.*)/"), "$1")
        }

        return albumName
    }

    /**
     * The date is compared by its formatted day text, so any time on the same calendar day counts
     * as today. Yesterday is simply now minus 86,400,000 ms, i.e. 24 hours.
     */
    private fun formatDate(d: Long): String {
        val cal = Calendar.getInstance()
        val todayDate = cal.timeInMillis
        val yesterDate = todayDate - 86400000

        val langCode = context.appLanguageTag
        // For these right-to-left languages the app's language tag sets the format locale; any
        // other language uses the device default. Both iw and he are listed because Java may
        // report Hebrew under the legacy code.
        val isRtl = langCode in listOf("ar", "ur", "fa", "iw", "he")
        val currentLocale = if (isRtl) Locale.forLanguageTag(langCode) else Locale.getDefault()
        val bestPattern = DateFormat.getBestDateTimePattern(currentLocale, "MMM dd, yyyy")
        val sdf = SimpleDateFormat(bestPattern, currentLocale)

        val today = sdf.format(todayDate)
        val yesterday = sdf.format(yesterDate)
        var date = sdf.format(d)

        if (today == date) {
            date = context.getString(R.string.all_today)
        }
        // Once date has become the today label, it no longer matches the yesterday text. The
        // yesterday label is read from a context configured with the app language, so it follows
        // that choice rather than the device locale.
        if (yesterday == date) {
            val config = Configuration(context.resources.configuration).apply {
                setLocale(Locale(context.appLanguageTag))
            }
            date = context.createConfigurationContext(config).resources.getString(R.string.all_yesterday)
        }

        return date
    }

    /**
     * Photos and videos go to DCIM/iRecovery and everything else to Documents/iRecovery. These are
     * the same two folders scanRestoredFiles walks.
     */
    private fun getRecoveryDirPath(file: ItemFile): String = when (file) {
        is PhotoFile, is VideoFile -> dcimRecoveryPath
        else -> documentsRecoveryPath
    }

    /**
     * Keeps every path returned by getExternalStorageVolumes that exists on disk. The disk checks
     * run on the IO dispatcher.
     */
    private suspend fun getRootFileInRemovableSdCard() = mutableListOf<File>().also {
        withContext(Dispatchers.IO) {
            getExternalStorageVolumes(context).forEach { str ->
                val file = File(str)
                if (file.exists()) it.add(file)
            }
        }
    }

    private fun getStorageTypeSizes(totalBytes: Long, freeBytes: Long): List<MimeTypeSize> {
        val contentUri = MediaStore.Files.getContentUri("external")
        val projection = arrayOf("_size", "mime_type", "_data")
        val usedBytes = totalBytes - freeBytes
        var imageSize = 0L
        var videoSize = 0L
        var audioSize = 0L
        var documentSize = 0L
        var otherSize = 0L
        var imageCount = 0L
        var videoCount = 0L
        var audioCount = 0L
        var documentCount = 0L
        var otherCount = 0L
        try {
            context.queryForEach(contentUri, projection) { cursor ->
                try {
                    val mimeType = getStringColumn(cursor, "mime_type")?.lowercase(Locale.getDefault())
                    val size = getLongColumn(cursor, "_size")
                    if (mimeType == null) {
                        // Entries without a mime type count as others unless they are folders
                        if (size > 0L && size != 4096L) {
                            val path = getStringColumn(cursor, "_data")
                            if (!File(path).isDirectory) {
                                otherCount += 1L
                            }
                        }
                        return@queryForEach
                    }
                    when (mimeType.substringBefore("/")) {
                        "text" -> {
                            documentSize += size
                            documentCount += 1L
                        }
                        "audio" -> {
                            audioSize += size
                            audioCount += 1L
                        }
                        "image" -> {
                            imageSize += size
                            imageCount += 1L
                        }
                        "video" -> {
                            videoSize += size
                            videoCount += 1L
                        }
                        else -> {
                            if (documentMimeTypes.contains(mimeType)) {
                                documentSize += size
                                documentCount += 1L
                            } else if (audioMimeTypes.contains(mimeType)) {
                                audioSize += size
                                audioCount += 1L
                            } else {
                                otherCount += 1L
                            }
                        }
                    }
                    // The size of other files is not summed from rows. It is whatever remains of
                    // the used space: with 64 GB total, 20 GB free, and 10, 15, 2 and 1 GB of
                    // images, videos, audio and documents, it is 16 GB. It stays 0 if the query
                    // returns no rows.
                    otherSize = totalBytes - imageSize - videoSize - audioSize - documentSize - freeBytes
                } catch (e: Exception) {
                }
            }
        } catch (e: Exception) {
        }
        // Each entry carries two percentages, truncated to Int: one of total capacity and one of
        // used space. For example, 10 GB of images on a 64 GB volume gives 15.
        val list = ArrayList<MimeTypeSize>()
        list.add(
            MimeTypeSize(
                R.drawable.ic_analyze_storage_type_photo, "images", imageCount, imageSize,
                (imageSize * 1.0f / totalBytes * 100).toInt(), (imageSize * 1.0f / usedBytes * 100).toInt(),
                R.color.photo_in_storage
            )
        )
        list.add(
            MimeTypeSize(
                R.drawable.ic_analyze_storage_type_video, "videos", videoCount, videoSize,
                (videoSize * 1.0f / totalBytes * 100).toInt(), (videoSize * 1.0f / usedBytes * 100).toInt(),
                R.color.video_in_storage
            )
        )
        list.add(
            MimeTypeSize(
                R.drawable.ic_analyze_storage_type_audiio, "audio", audioCount, audioSize,
                (audioSize * 1.0f / totalBytes * 100).toInt(), (audioSize * 1.0f / usedBytes * 100).toInt(),
                R.color.audio_in_storage
            )
        )
        list.add(
            MimeTypeSize(
                R.drawable.ic_analyze_storage_type_document, "documents", documentCount, documentSize,
                (documentSize * 1.0f / totalBytes * 100).toInt(), (documentSize * 1.0f / usedBytes * 100).toInt(),
                R.color.colorPrimary
            )
        )
        list.add(
            MimeTypeSize(
                R.drawable.ic_analyze_storage_type_other, "others", otherCount, otherSize,
                (otherSize * 1.0f / totalBytes * 100).toInt(), (otherSize * 1.0f / usedBytes * 100).toInt(),
                R.color.neutral_gray3
            )
        )
        return list
    }


    /**
     * Clearing restoredFiles makes the next unforced scanRestoredFiles rescan instead of returning
     * early. On an uncaught failure, the handler sets exists back to true on every item still
     * marked as not existing.
     */
    fun restoreFile(fileType: FileType, itemFiles: List<ItemFile>, showToast: Boolean = false) {
        restoredFiles.clear()

        val handler = CoroutineExceptionHandler { _, _ -> itemFiles.filterNot { it.exists }.forEach { it.exists = true } }
        viewModelScope.launch(handler) {
            // This counts sources that exist before RestoreFileWork runs, because restoring may
            // change that.
            val present = itemFiles.count { File(it.pathFile).exists() }
            RestoreFileWork(itemFiles, this@StorageSharedViewModel, fileType, showToast).restoreFiles()
            // Counted for the rating prompt, which is offered only once something was restored.
            appPreferences.restoredFileCount += present
        }
    }

    fun deleteFiles(itemFiles: List<ItemFile>, flag: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            deleteFilesScan(flag, itemFiles)
        }
    }

    /**
     * Every top-level entry of primary storage and each existing volume root becomes its own
     * parallel IO job. After all jobs finish, the results are sorted once and published.
     */
    fun scanRecoveryFiles(fileType: FileType) {
        if (appPreferences.isScanFileFirstTime) {
            appPreferences.isScanFileFirstTime = false
            analyticsManager.logEvent("scan_first", emptyMap<String, Any>())
        }

        this.files.clear()
        this.albums.clear()
        processedFileCount.set(0)

        viewModelScope.launch {
            val primaryVolumePath = Environment.getExternalStorageDirectory().absolutePath
            val paths = listFiles(primaryVolumePath).toMutableList()
            paths.addAll(getRootFileInRemovableSdCard())

            paths.map { async(Dispatchers.IO) { ScanRecoveryDeferred(it, this@StorageSharedViewModel, fileType).run() } }.awaitAll()

            scanMutex.withLock {
                if (files.size > 1) files.sortWith(ScanRecoveryFilesComparator())
                // Success and Complete are assigned back to back. A StateFlow keeps only the
                // latest value, so a slower collector may see only Complete.
                _recoveryItemsState.value = ScanState.ScanSuccess(files, files.size.toLong())
                _recoveryItemsState.value = ScanState.ScanComplete(files)
                _recoveryAlbumsState.value = AlbumScanState.Success(albums, files.size.toLong())
                _recoveryAlbumsState.value = AlbumScanState.Complete(albums)
            }
        }

    }

    // Thins out progress updates as the number of found files grows.
    private fun shouldSkipProgressUpdate(size: Int): Boolean = (size > 1000 && size % 100 != 0) || (size > 500 && size % 50 != 0) || (size > 400 && size % 40 != 0) || (size > 300 && size % 30 != 0) || (size > 200 && size % 20 != 0) || (size > 100 && size % 10 != 0) || (size > 5 && size % 5 != 0)

    private suspend fun notifyRecoveryFileScan(file: File, fileType: FileType) {
        scanMutex.withLock {
            val processedCount = processedFileCount.incrementAndGet()
            val totalCount = totalFileCount.get()
            // The result is a percentage as a Double: 250 of 1000 gives 25.0. If totalFileCount is
            // still 0, the division yields Infinity or NaN rather than throwing.
            val progress = (processedCount * 1.0) / totalCount * 100
            _recoveryItemsState.value = ScanState.ScanProgressBar(progress)
            _recoveryAlbumsState.value = AlbumScanState.InProgressBar(progress)
            // Only files for which isHiddenPath returns true, and which are not ignored, go on to
            // classification. Every other file only moves the progress bar.
            if (!isHiddenPath(file)) return
            if (isIgnoredFile(file)) return
            try {
                val isFile = addRecoveredFile(file, albums, files, fileType)
                if (!isFile) return
                withContext(Dispatchers.Main) {
                    // The album list is published for every added file. The item list is
                    // throttled: between 200 and 300 files it goes out only at multiples of 20, so
                    // 220 is sent and 221 is skipped.
                    _recoveryAlbumsState.value = AlbumScanState.InProgress(albums, progress, processedCount, totalCount, file.path, files.size.toLong())
                }
                val willDelay = shouldSkipProgressUpdate(files.size)
                if (willDelay) return
                if (files.size > 1) {
                    files.sortWith(ItemDateCreateComparator())
                }
                withContext(Dispatchers.Main) {
                    // A copy of the list is emitted, so later additions and sorts do not change a
                    // state a collector already holds.
                    _recoveryItemsState.value = ScanState.ScanInProgress(ArrayList(files), progress, processedCount, totalCount, file.path, files.size.toLong())
                }
            } catch (e: Exception) {
                false
            }
        }

    }

    /**
     * Counts progress and adds matches to restoredFiles. Each call passes a throwaway album list,
     * so the restored scan builds no albums. Only the progress bar is published while it runs.
     */
    private suspend fun notifyRestoredFileScan(file: File, fileType: FileType) {
        scanMutex.withLock {
            val processedCount = restoredProcessedFileCount.incrementAndGet()
            val progress = (processedCount * 1.0) / (restoredTotalFileCount.get()) * 100
            _restoredItemsState.value = ScanState.ScanProgressBar(progress)
            val isFile = addRecoveredFile(file, arrayListOf(), restoredFiles, fileType)
            if (!isFile) return
            val willDelay = shouldSkipProgressUpdate(restoredFiles.size)
            if (willDelay) return
        }
    }



    private fun isExcludedDirectory(dir: File): Boolean = isCacheFile(dir)

    /**
     * Depth-first walk that sends each regular file, one at a time, through
     * notifyRecoveryFileScan. Excluded cache directories are skipped as in the count.
     */
    private suspend fun scanRecoveryFileOfDirectory(paths: List<File>, fileType: FileType) {
        for (path in paths) {
            if (path.isDirectory) {
                if (!isExcludedDirectory(path)) scanRecoveryFileOfDirectory(listFiles(path.path), fileType)
            } else notifyRecoveryFileScan(path, fileType)
        }
    }

    /**
     * Unlike the recovery walk, this one skips no directories, matching countRestoredFiles.
     */
    private suspend fun scanRestoredFileOfDirectory(paths: List<File>, fileType: FileType) {
        for (path in paths) {
            if (path.isDirectory) {
                scanRestoredFileOfDirectory(listFiles(path.path), fileType)
            } else notifyRestoredFileScan(path, fileType)
        }
    }

    /**
     * Counts every non-directory as one file. A recovery folder that does not exist is not a
     * directory, so it counts as 1.
     */
    private fun countRestoredFiles(folders: List<File>): Long =
        folders.sumOf { if (it.isDirectory) countRestoredFiles(listFiles(it.path)) else 1L }

    /**
     * ScanRestoredStateWork runs on Main before the count, the per-folder parallel scans and the
     * final sort and publish under the mutex.
     */
    fun scanRestoredFiles(force: Boolean = false) {
        if (!force && restoredFiles.isNotEmpty()) return
        restoredFiles.clear()

        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main){
                ScanRestoredStateWork(this@StorageSharedViewModel).run()
            }
            val recoveryPaths = listOf(
                File(dcimRecoveryPath),
                File(documentsRecoveryPath)
            )
            restoredProcessedFileCount.set(0)
            restoredTotalFileCount.set(countRestoredFiles(recoveryPaths))

            val jobs = recoveryPaths.map { recoveryDir ->
                async(Dispatchers.IO) { ScanRestoredDeferred(recoveryDir, this@StorageSharedViewModel).run() }
            }
            jobs.forEach { it.await() }

            scanMutex.withLock {
                if (restoredFiles.size > 1) {
                    restoredFiles.sortWith(ScanRestoredFilesComparator())
                }
                _restoredItemsState.value = ScanState.ScanSuccess(restoredFiles, restoredFiles.size.toLong())
                _restoredItemsState.value = ScanState.ScanComplete(restoredFiles)
            }
        }
    }

    /**
     * Returns true only when the file was added to files, after matching fileType and having a
     * non-zero length. The .trash suffix is stripped before classification, so "IMG_1.jpg.trash"
     * is judged as "IMG_1.jpg". Files with no extension, or with "hide" in the name, are probed by
     * content for image data and video metadata. Image detection takes precedence over video.
     */
    private fun addRecoveredFile(
        file: File,
        albums: MutableList<AlbumFile>,
        files: MutableCollection<ItemFile>,
        fileType: FileType
    ): Boolean {
        val noneTrashName = file.path.removeSuffix(PATH_TRASH)
        val noneTrashFileName = file.name.removeSuffix(PATH_TRASH)
        var isPhotoFile = false
        var isVideoFile = false
        var videMetaDataInfo = VideoInfo(0L, 0, 0, false)

        if (hasNoExtension(noneTrashFileName) || noneTrashFileName.contains("hide")) {
            if (file.length() > 0) {
                isPhotoFile = isImageFile(noneTrashName)
            }
            if (file.length() > 0) {
                videMetaDataInfo = getMediaMetadata(context, noneTrashName)
                isVideoFile = videMetaDataInfo.isValidVideo()
            }
        }
        if (isVideo(noneTrashName)) {
            videMetaDataInfo = getMediaMetadata(context, noneTrashName)
            isVideoFile = videMetaDataInfo.isValidVideo()
        }
        if (isImage(noneTrashName) || isPhotoFile) {
            if ((fileType == PhotoType || fileType == AllFile) && file.length() > 0) {
                val newFile = PhotoFile(
                    file.name,
                    file.path,
                    file.lastModified(),
                    formatDate(file.lastModified()),
                    file.length(),
                )
                files.add(newFile)
                // The All album is rebuilt from a copy of the whole files list at this moment. It
                // is refreshed only when a photo or video is added.
                getOrCreateAllAlbum(albums, fileType).itemFiles = files.toMutableList()
                val tmp = getOrCreateAlbum(albums, fileType, resolveAlbumName(file))
                val images = tmp.itemFiles.toMutableList()
                images.add(newFile)
                if (images.size > 1) {
                    images.sortWith(ItemCreateTimeComparator())
                }
                // The file is appended to its named album, the list is sorted, and distinct()
                // drops any entry equal to one already present.
                tmp.itemFiles = images.distinct().toMutableList()
                if (albums.size > 1) {
                    albums.sortWith(AlbumItemCountComparator())
                }
                return true
            }
        } else if (isVideoFile) {
            if ((fileType == VideoType || fileType == AllFile) && file.length() > 0) {
                val newFile = VideoFile(
                    file.name,
                    file.path,
                    file.lastModified(),
                    formatDate(file.lastModified()),
                    file.length(), duration = videMetaDataInfo.videoDuration
                )
                files.add(newFile)
                // Same steps as the photo branch, but with video-specific comparators for items
                // and albums.
                getOrCreateAllAlbum(albums, fileType).itemFiles = files.toMutableList()
                val tmp = getOrCreateAlbum(albums, fileType, resolveAlbumName(file))
                val videos = tmp.itemFiles.toMutableList()
                videos.add(newFile)
                if (videos.size > 1) {
                    videos.sortWith(ItemDateSortComparator())
                }
                tmp.itemFiles = videos.distinct().toMutableList()
                if (albums.size > 1) {
                    albums.sortWith(AlbumItemCountReverseComparator())
                }
                return true
            }
        } else {
            if ((fileType == OtherType || fileType == AllFile) && file.length() > 0) {
                val newFile = OtherFile(
                    file.name, file.path, file.lastModified(), formatDate(file.lastModified()),
                    file.length(), formatOfFile = FormatOfFile.getFormatOfFileBy(noneTrashName)
                )
                // Other files go to one album per AlbumType, chosen by extension: document, then
                // audio, then APK, falling back to Other. These files are added to files only
                // after the album update.
                if (isDocument(noneTrashName)) {
                    addToOtherAlbum(albums, newFile, AlbumType.Document)
                } else if (isAudio(noneTrashName)) {
                    addToOtherAlbum(albums, newFile, AlbumType.Audio)
                } else if (isApk(noneTrashName)) {
                    addToOtherAlbum(albums, newFile, AlbumType.Apk)
                } else addToOtherAlbum(albums, newFile, AlbumType.Other)
                if (albums.size > 1) {
                    albums.sortWith(AlbumTypeOrderComparator())
                }
                files.add(newFile)
                return true
            }
        }
        return false
    }

    /**
     * Removes any existing All album and appends a copy, so the returned instance is the one now
     * in the list and the caller's assignment to itemFiles lands on it. A new All album has an
     * empty name.
     */
    private fun getOrCreateAllAlbum(albums: MutableList<AlbumFile>, fileType: FileType): AlbumFile {
        val album = albums.firstOrNull { it.albumType == AlbumType.All } ?: AlbumFile("", arrayListOf(), AlbumType.All, fileType)
        try {
            albums.removeIf { it.albumType == AlbumType.All }
        } catch (e: Exception) {
        }
        val newAlbum = album.copy()
        albums.add(newAlbum)
        return newAlbum
    }

    /**
     * Same replace-with-copy step, keyed by album name, so there is at most one album per name.
     * New ones get AlbumType.Other.
     */
    private fun getOrCreateAlbum(albums: MutableList<AlbumFile>, fileType: FileType, albumName: String): AlbumFile {
        val album = albums.firstOrNull { it.name == albumName } ?: AlbumFile(albumName, arrayListOf(), AlbumType.Other, fileType)
        try {
            albums.removeIf { it.name == albumName }
        } catch (e: Exception) {
        }
        val newAlbum = album.copy()
        albums.add(newAlbum)
        return newAlbum
    }



    /**
     * Each type gets a single album named after its AlbumType order number as text. A new album is
     * added and then immediately replaced by its copy, so exactly one album of that type remains.
     */
    private fun addToOtherAlbum(
        albums: MutableList<AlbumFile>,
        otherFile: OtherFile,
        albumType: AlbumType
    ) {
        val tmp = albums.firstOrNull { it.albumType == albumType } ?: run {
            val albumName = when(albumType){
                AlbumType.Document-> AlbumType.Document.order.toString()
                AlbumType.Audio-> AlbumType.Audio.order.toString()
                AlbumType.Apk-> AlbumType.Apk.order.toString()
                else-> AlbumType.Other.order.toString()
            }
            val album = AlbumFile(albumName, arrayListOf(), albumType, OtherType)
            albums.add(album)
            album
        }
        albums.removeIf { it.albumType == tmp.albumType }
        val newAlbum = tmp.copy()
        albums.add(newAlbum)
        val others = newAlbum.itemFiles.toMutableList()
        others.add(otherFile)
        if (others.size > 1) {
            others.sortWith(ItemDateOrderComparator())
        }
        newAlbum.itemFiles = others.distinct().toMutableList()
    }

    /**
     * Only takes effect once a scan is Complete. Items are matched by pathFile, and only the first
     * match per deleted file is removed. Albums left empty are dropped: an album whose two items
     * were both deleted disappears.
     */
    fun removeDeletedRecoveryFiles(deletedFiles: List<ItemFile>) {
        val itemsState = _recoveryItemsState.value
        if (itemsState is ScanState.ScanComplete) {
            val tempItems = ArrayList(itemsState.itemFiles)
            deletedFiles.forEach {
                val index = tempItems.indexOfFirst { item -> item.pathFile == it.pathFile }
                if (index >= 0) {
                    tempItems.removeAt(index)
                }
            }
            _recoveryItemsState.value = ScanState.ScanComplete(tempItems)
        }
        val albumsState = _recoveryAlbumsState.value
        if (albumsState is AlbumScanState.Complete) {
            val tempAlbums = ArrayList(albumsState.albumFiles)
            val tempItems = ArrayList<AlbumFile>()
            tempAlbums.forEach {
                val temp = ArrayList(it.itemFiles)
                deletedFiles.forEach { itemFile ->
                    val index = temp.indexOfFirst { item -> item.pathFile == itemFile.pathFile }
                    if (index >= 0) {
                        temp.removeAt(index)
                    }
                }
                if (temp.isNotEmpty()) {
                    val album = it.copy()
                    album.itemFiles = temp
                    tempItems.add(album)
                }
            }
            _recoveryAlbumsState.value = AlbumScanState.Complete(tempItems)
        }
    }

    /**
     * Same path-matching removal for the restored list. Restored results have no albums.
     */
    fun removeDeletedRestoredFiles(deletedFiles: List<ItemFile>) {
        val itemsState = _restoredItemsState.value
        if (itemsState is ScanState.ScanComplete) {
            val tempItems = ArrayList(itemsState.itemFiles)
            deletedFiles.forEach {
                val index = tempItems.indexOfFirst { item -> item.pathFile == it.pathFile }
                if (index >= 0) {
                    tempItems.removeAt(index)
                }
            }
            _restoredItemsState.value = ScanState.ScanComplete(tempItems)
        }
    }

    /**
     * Runs only while both recovery states are still none, so it counts once unless those states
     * are reset. The album state reads Failed while counting runs on IO, then both states turn
     * Idle.
     */
    fun calculateAllFolder() {
        if (!_recoveryItemsState.value.isNone) return
        if (!_recoveryAlbumsState.value.isNone) return
        totalFileCount = AtomicLong(0)
        processedFileCount = AtomicLong(0)
        viewModelScope.launch {
            _recoveryItemsState.value = ScanState.ScanPending
            _recoveryAlbumsState.value = AlbumScanState.Failed

            withContext(Dispatchers.IO) {
                calculateAllFolderScan()
            }

            _recoveryItemsState.value = ScanState.ScanIdle
            _recoveryAlbumsState.value = AlbumScanState.Idle
        }
    }

    // Members the scan, restore, delete and storage helpers of this package call.
    fun getContextFrom(): Context = context
    val appContext: Context get() = context
    fun getRemoteConfigRepository() = remoteConfigRepository
    fun getRecoveryFolderLabel(file: ItemFile) = getRecoveryDirPath(file)
    /**
     * Returns a new ArrayList, so the caller can change it without affecting anything here.
     */
    fun callComputeStorageByType(totalBytes: Long, freeBytes: Long) = ArrayList(getStorageTypeSizes(totalBytes, freeBytes))
    /**
     * Adds to totalFileCount without resetting it, so a fresh count relies on calculateAllFolder
     * having replaced the counter first.
     */
    fun countFilesIn(folders: List<File>) = countFilesRecursively(folders)
    suspend fun callScanRecoveryFileOfDirectory(paths: List<File>, fileType: FileType) = scanRecoveryFileOfDirectory(paths, fileType)
    suspend fun callNotifyRecoveryFileScan(file: File, fileType: FileType) = notifyRecoveryFileScan(file, fileType)
    suspend fun callScanRestoredFileOfDirectory(paths: List<File>, fileType: FileType) = scanRestoredFileOfDirectory(paths, fileType)
    suspend fun callNotifyRestoredFileScan(file: File, fileType: FileType) = notifyRestoredFileScan(file, fileType)

    companion object {
        // The trailing separator makes startsWith match only paths inside the storage root, not a
        // sibling whose name merely begins the same way.
        private val primaryExternalStoragePath = Environment.getExternalStorageDirectory().absolutePath + File.separator
        private const val PATH_TRASH = ".trash"

        private val audioMimeTypes = arrayListOf("application/ogg")
        private val documentMimeTypes = arrayListOf(
            "application/pdf",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "application/javascript"
        )

        // Every directory path ends with a separator, so prefix checks match whole path segments.
        // It also lets the ".+/(.*)/" pattern in resolveAlbumName pull out the last folder name.
        private val androidDirPath = Environment.getExternalStoragePublicDirectory("Android").absolutePath + File.separator
        private val mediaDirPath = androidDirPath + "media" + File.separator
        private val musicDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).absolutePath + File.separator
        private val podcastsDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PODCASTS).absolutePath + File.separator
        private val ringtonesDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES).absolutePath + File.separator
        private val alarmsDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_ALARMS).absolutePath + File.separator
        private val notificationsDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_NOTIFICATIONS).absolutePath + File.separator
        private val picturesDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + File.separator
        private val moviesDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).absolutePath + File.separator
        private val downloadsDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + File.separator
        private val dcimDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath + File.separator
        private val documentsDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).absolutePath + File.separator

        // The order matters because resolveAlbumName takes the first matching prefix. The
        // screenshots and audiobooks constants exist only from Android Q, so they are added on
        // that level and above.
        val rootDirectories: List<String> by lazy { mutableListOf(androidDirPath, musicDirPath, podcastsDirPath, ringtonesDirPath, alarmsDirPath, notificationsDirPath, picturesDirPath, moviesDirPath, downloadsDirPath, dcimDirPath, documentsDirPath).apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val screenshots = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_SCREENSHOTS).absolutePath + File.separator
                    val audiobooks = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_AUDIOBOOKS).absolutePath + File.separator
                    add(screenshots)
                    add(audiobooks)
                }
            }
        }

        // Recovery folders carry no trailing separator because they are used as File paths, not as
        // prefixes.
        val dcimRecoveryPath = dcimDirPath + "iRecovery"
        val documentsRecoveryPath = documentsDirPath + "iRecovery"
    }

}
