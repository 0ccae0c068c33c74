/*
 * Shows a file's name, size, creation date and storage path, each as a sentence whose label part
 * is bolded. The ItemFile travels in the argument bundle written by newInstance. It is read lazily
 * the first time setupDialog touches it. The close icon only dismisses the dialog.
 */
package melbenex.app.recoveryfilez.dialog

import android.os.Build
import android.os.Bundle
import android.view.View
import app.binding.FileDetailBinding
import melbenex.app.recoveryfilez.data.ItemFile
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.BaseDialogFragment
import media.files.FileUtils.formatDate
import media.files.FileUtils.formatFileSize
import media.files.FileUtils.withExternalStoragePath
import viewbinding.viewBinding

class FileDetailDialog : BaseDialogFragment(R.layout.dialog_file_detail) {

    private val binding by viewBinding { FileDetailBinding.bind(it) }
    /**
     * The file is read at most once. If the bundle lacks the key, the value is null, the four
     * texts keep their layout defaults and only the close button is wired.
     */
    private val itemFile by lazy { loadItemFile() }

    override fun setupDialog() {
        itemFile?.let { item ->
            with(binding) {
                tvName.text = BoldSpanHelper.makeBoldSubstring(
                    getString(R.string.all_file_name_format, item.name),
                    getString(R.string.all_file_name_format_highlight)
                )
                tvSize.text = BoldSpanHelper.makeBoldSubstring(
                    getString(R.string.all_file_size_format, formatFileSize(item.sizeFile)),
                    getString(R.string.all_file_size_format_highlight)
                )
                tvCreateDate.text = BoldSpanHelper.makeBoldSubstring(
                    getString(R.string.all_file_create_date_format, formatDate(item.dateCreate)),
                    getString(R.string.all_file_create_date_format_highlight)
                )
                tvPath.text = BoldSpanHelper.makeBoldSubstring(
                    getString(R.string.all_file_path_format, withExternalStoragePath(item.pathFile)),
                    getString(R.string.all_file_path_format_highlight)
                )
            }
        }
        binding.ivClose.setOnClickListener { v ->
            onCloseClick(v)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun loadItemFile(): ItemFile? {
        // This throws if the fragment was built without arguments, which happens when it is
        // constructed directly instead of through newInstance.
        val arg: Bundle = requireArguments()
        // Above S_V2 means API 33 and later, where the class-typed getParcelable exists. Older
        // versions use the deprecated untyped form with the same key.
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            arg.getParcelable("KEY_ITEM_FILE", ItemFile::class.java)
        } else {
            @Suppress("DEPRECATION")
            arg.getParcelable("KEY_ITEM_FILE")
        }
    }

    companion object FileDetailDialogFactory {

        fun newInstance(itemFile: ItemFile): FileDetailDialog {
            val dialog = FileDetailDialog()
            val bundle = Bundle()
            bundle.putParcelable("KEY_ITEM_FILE", itemFile)
            dialog.arguments = bundle
            return dialog
        }

    }
}
