/*
 * Full-screen dialog that explains why access to all files is needed and offers agree or close.
 * onStart removes the dimming and lets the window draw behind a transparent status bar.
 * setupDialog then pushes the close icon down by the status-bar height so it does not sit under
 * the bar. Agree runs the caller's callback, set through setCallback, and then dismisses; close
 * only dismisses.
 */
package melbenex.app.recoveryfilez.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.LinearLayoutCompat
import app.binding.RequestDialogBinding
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.BaseDialogFragment
import melbenex.recoveryfilez.FragmentExtensionsKt.getStatusBarHeight
import melbenex.recoveryfilez.setOnSafeClickListener
import viewbinding.viewBinding

class RequestStoragePermissionAccessAllFilesDialog :
    BaseDialogFragment(R.layout.dialog_request_permission_to_access_all_files) {

    private val binding by viewBinding(RequestDialogBinding::bind)
    /**
     * Held only in this field; while it is null, agree just dismisses.
     */
    private var callback: (() -> Unit)? = null

    fun setCallback(callback: (() -> Unit)?) {
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomDialogFragmentFullScreenTheme)
    }

    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT)
            // These flags lay the content out under the status bar, which is why the close icon
            // gets the top margin below.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    override fun setupDialog() {
        requireDialog().window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT)
        // The cast requires imgClose's parent to be a LinearLayoutCompat, or a ClassCastException
        // is thrown. The params are assigned back so the new margin triggers a relayout.
        val layoutParams = binding.imgClose.layoutParams as LinearLayoutCompat.LayoutParams
        layoutParams.topMargin = getStatusBarHeight(this@RequestStoragePermissionAccessAllFilesDialog)
        binding.imgClose.layoutParams = layoutParams
        binding.apply {
            tvDescriptionRequest.text =
                getString(R.string.request_storage_permission_description, getString(R.string.app_name))
            tvAgree.setOnSafeClickListener {
                // The callback runs before dismiss, while the dialog is still attached.
                callback?.invoke()
                dismiss()
            }
            imgClose.setOnSafeClickListener {
                dismiss()
            }
        }
    }
}
