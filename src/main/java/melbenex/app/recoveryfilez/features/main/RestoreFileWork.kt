/*
 * Restores a batch of files into the model's recovery folder on the IO dispatcher, cleaning each
 * name and, for media with no extension, guessing one from metadata. Each file's new path is
 * recorded in a batch-wide set so that name clashes get numbered names. After each file, including
 * missing ones, it waits 200 ms and emits per-file progress on Main. If the batch is under 20 GiB,
 * it then emits randomized progress ticks for about one second. It finishes by emitting
 * RecoveryComplete to one of two event flows chosen by flag.
 */
package melbenex.app.recoveryfilez.features.main

import melbenex.app.recoveryfilez.data.FileType
import melbenex.app.recoveryfilez.data.ItemFile
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import media.files.FileTypes
import android.os.Environment
import media.files.FileUtils.scanMediaFiles
import app.recovery.state.RecoveryState
import java.io.File

class RestoreFileWork(private val files: List<ItemFile>, private val model: StorageSharedViewModel, private val type: FileType, private val flag: Boolean) {
    suspend fun restoreFiles() {
        withContext(Dispatchers.IO) {

            // The sum of the declared sizes picks the progress mode below and also decides whether
            // the tick phase runs.
            var totalSize: Long = 0
            for (file in files){
                totalSize += file.sizeFile
            }

            var progress = 100.0
            // 20L*1024*1024*1024 is 20 GiB. For example, three 1 GiB files give progress 20.0 and
            // enable the tick phase, while a 25 GiB batch keeps 100.0 and skips it.
            if (totalSize < 20L * 1024 * 1024 * 1024) {
                progress = 20.0
            }
            // Destination paths already written in this batch, so a later item with the same name
            // gets a numbered name instead of replacing an earlier one.
            val restoredPaths = HashSet<String>()
            try {
                files.forEachIndexed { index, file ->
                    val fileRestore = File(file.pathFile)
                    if (fileRestore.exists()) {
                        var saveName = fileRestore.name
                        // This drops a leading dot plus an optional "trashed-" or
                        // "trashed-<digits>-" prefix. For example, ".trashed-12-photo.jpg" becomes
                        // "photo.jpg", and ".abc" becomes "abc".
                        saveName = saveName.replace(Regex("""^\.(trashed(-\d+)?-)?(.+)"""), "$3")
                        // This strips a leading "trash" or "trashed" together with the punctuation
                        // or underscores around it, and a trailing "_temp".
                        saveName = saveName
                            .replace(Regex("""^[\W_]*trash(ed)?[\W_]*"""), "")
                            .replace(Regex("""(_temp)${'$'}"""), "")
                        saveName = saveName.removeSuffix(".trash")

                        // This removes a "hide" style extension so the real one shows again; for
                        // example, "a.jpg.hide" becomes "a.jpg".
                        if (fileRestore.extension.contains("hide")) {
                            saveName = saveName.removeSuffix(".${fileRestore.extension}")
                        }
                        // 1. Validate No File Extension
                        if (FileTypes.hasNoExtension(saveName)){
                            // 2. Attempt Video Metadata Detection
                            val metaData = FileTypes.getMediaMetadata(model.appContext, file.pathFile)
                            // Metadata is checked for video before the image test, so an
                            // extensionless file that passes both checks is named ".mp4".
                            if (metaData.isValidVideo()) {
                                saveName = "$saveName.mp4"

                            }
                            // 3. Otherwise check whether it is an image
                            else if (FileTypes.isImageFile(file.pathFile)) {
                                saveName = "$saveName.${FileTypes.getImageSubtype(file.pathFile)}"

                            }
                        }

                        var newFile = File(model.getRecoveryFolderLabel(file) + File.separator + saveName)
                        var copyNo = 1
                        // add() returns false for a path already used in this batch. Each retry
                        // tries the next number, so "a.jpg" gives "a.jpg", then "a (1).jpg", then
                        // "a (2).jpg". Files already on disk from earlier runs are not checked
                        // here.
                        while (!restoredPaths.add(newFile.path)) {
                            val ext = File(saveName).extension
                            newFile = File(newFile.parentFile, "${File(saveName).nameWithoutExtension} (${copyNo++})" + (if (ext.isEmpty()) "" else ".$ext"))
                        }
                        newFile.setLastModified(System.currentTimeMillis())

                        try {
                            val text2 = newFile.extension

                            // The event name joins the type's suffix with the destination
                            // extension, for example "recover_ext_" + suffix + "jpg".
                            model.analyticsManager.logEvent("recover_ext_${type.eventSuffix}" + text2, emptyMap<String, Any>())

                            // Overwrites any existing file of the same name not written earlier in this batch.
                            fileRestore.copyTo(newFile, true)
                            // The source is deleted only when it is on the primary shared storage,
                            // and only if the copy did not throw.
                            if (fileRestore.path.startsWith(
                                    Environment.getExternalStorageDirectory().absolutePath + File.separator
                                )
                            )
                                fileRestore.deleteRecursively()

                        } catch (e: Exception) {
                            // A file that fails to copy is skipped
                        }

                        // Both paths are rescanned even when the copy failed, so the media index
                        // sees the new file and any removed source.
                        scanMediaFiles(model.appContext, listOf(newFile.path))
                        scanMediaFiles(model.appContext, listOf(fileRestore.path))

                    }

                    // The delay and progress emit run for every index, including files whose
                    // source no longer exists.
                    delay(200)
                    withContext(Dispatchers.Main) {
                        // emitRestoreProgress is called with the index, the progress mode chosen
                        // above and the full list.
                        model.emitRestoreProgress(index, progress, files, flag, file)
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that the generic catch below does not swallow it and
                // stop the coroutine from ending.
                throw e
            } catch (e: Exception) {
                // A failure stops the remaining files; progress still runs to completion
            }

            // The tick phase runs only for batches under 20 GiB.
            if (totalSize < 20L * 1024 * 1024 * 1024) {
                val total = 1000L
                val steps = mutableListOf<Long>()
                var remaining = total
                // This splits 1000 ms into random chunks from 16 to 47 ms, since the upper bound
                // is exclusive. The last chunk is whatever remains, for example 30 when a chunk of
                // 40 would overshoot, so the chunks always sum to exactly 1000.
                while (remaining > 0) {
                    val chunk = Random.nextLong(16, 48)
                    if (chunk > remaining) {
                        steps.add(remaining)
                        break
                    } else {
                        steps.add(chunk)
                        remaining -= chunk
                    }
                }

                // Shared across steps so each one continues from the last progress value
                val progressRef = Ref.DoubleRef()
                progressRef.element = progress
                for (delayTime in steps) {
                    delay(delayTime)
                    withContext(Dispatchers.Main) {
                        // Each tick passes the previous progress value and the step length to
                        // emitRestoreTick and keeps the value it returns for the next step.
                        progressRef.element = model.emitRestoreTick(progressRef.element, delayTime, flag)
                    }
                }
            }

            withContext(Dispatchers.Main){
                // A true flag sends completion to restoreScanEvents, and a false one sends it to
                // recoveryScanEvents.
                if (flag)
                    model.restoreScanEvents.emit(RecoveryState.RecoveryComplete(files))
                else
                    model.recoveryScanEvents.emit(RecoveryState.RecoveryComplete(files))
            }
        }
    }
}
