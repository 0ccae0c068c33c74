package melbenex.app.recoveryfilez.data

import androidx.annotation.DrawableRes
import media.files.FileTypes
import melbenex.recoverdeletedphotosvideo.irecovery.R

/** The format of an other file, read from its name; it picks the icon shown for the file. */
enum class FormatOfFile(@DrawableRes val iconFormatResId: Int) {
    Pdf(R.drawable.ic_format_pdf),
    Word(R.drawable.ic_format_word),
    Excel(R.drawable.ic_format_excel),
    PowerPoint(R.drawable.ic_format_powerpoint),
    Text(R.drawable.ic_format_text),
    Audio(R.drawable.ic_format_audio),
    Apk(R.drawable.ic_format_apk),
    Archive(R.drawable.ic_format_archive),
    Unknown(R.drawable.ic_format_unknown);

    companion object {
        /** The format named by the extension of [path] (a trailing "_temp" allowed), else Unknown. */
        fun getFormatOfFileBy(path: String): FormatOfFile = when {
            FileTypes.isPdf(path) -> Pdf
            FileTypes.isWord(path) -> Word
            FileTypes.isExcel(path) -> Excel
            FileTypes.isPowerPoint(path) -> PowerPoint
            FileTypes.isText(path) || FileTypes.isDocument(path) -> Text
            FileTypes.isAudio(path) -> Audio
            FileTypes.isApk(path) -> Apk
            FileTypes.isArchive(path) -> Archive
            else -> Unknown
        }
    }
}
