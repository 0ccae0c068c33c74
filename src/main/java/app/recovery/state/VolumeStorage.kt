/*
 * Holds total, used and free storage sizes with a per-MIME-type size breakdown.
 */
package app.recovery.state

data class VolumeStorage(val totalStorageSpace: Long,val usageStorageSpace: Long,val freeStorageSpace: Long,
                         val mineTypeSizeList: List<MimeTypeSize>
)
